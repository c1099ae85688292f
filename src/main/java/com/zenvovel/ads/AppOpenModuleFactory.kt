/*
 * Builds app open modules by reflection from an AdResponse. canHandle asks a module class whether
 * it accepts the response. createModule calls its public (Context, AdResponse, Listener)
 * constructor. createModuleSafe wraps createModule so any throwable is logged with the class name
 * and becomes null.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

// Calls the module's static canParse(AdResponse) through reflection; any failure counts as false.
internal fun KClass<out BaseAppOpenModule>.canHandle(response: AdResponse): Boolean {
    // getDeclaredMethod only finds a canParse declared on this exact class, not one it inherits,
    // and a non-Boolean result also falls to false.
    return runCatching {
        java
            .getDeclaredMethod("canParse", AdResponse::class.java)
            .invoke(null, response) as Boolean
    }.getOrDefault(false)
}

internal fun KClass<out BaseAppOpenModule>.createModuleSafe(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule? {
    return try {
        createModule(context, response, listener)
    } catch (throwable: Throwable) {
        ZenvovelLog.e("Failed to instantiate app open module: $qualifiedName")
        null
    }
}

internal fun KClass<out BaseAppOpenModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule {
    return java.run {
        // Only a public constructor with exactly these three parameter types matches; otherwise
        // reflection throws and createModule passes it on.
        getConstructor(
            Context::class.java,
            AdResponse::class.java,
            BaseAppOpenModule.Listener::class.java
        ).newInstance(context, response, listener)
    }
}
