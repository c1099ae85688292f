/*
 * Reflection helpers that check and build banner module subclasses from a KClass: canParseResponse
 * asks the class's static canParse whether it handles a response, and createModule calls its
 * (Context, AdResponse, Listener) constructor. createModuleSafely wraps createModule, logging the
 * class name and returning null instead of throwing.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.banner.modules.BaseBannerModule
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

// Invokes the module's static canParse(AdResponse); any failure counts as false.
fun KClass<out BaseBannerModule>.canParseResponse(response: AdResponse) =
    runCatching {
        java.getDeclaredMethod("canParse", AdResponse::class.java).invoke(null, response) as Boolean
    }.getOrDefault(false)

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
)
fun KClass<out BaseBannerModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: BaseBannerModule.Listener,
): BaseBannerModule {
    val types = arrayOf(Context::class.java, AdResponse::class.java, BaseBannerModule.Listener::class.java)
    // getConstructor finds only a public constructor with exactly these parameter types; an
    // exception thrown inside the constructor surfaces wrapped in InvocationTargetException.
    return java.getConstructor(*types).newInstance(context, response, listener)
}

fun KClass<out BaseBannerModule>.createModuleSafely(
    context: Context,
    response: AdResponse,
    listener: BaseBannerModule.Listener,
) = runCatching {
    createModule(context, response, listener)
}.onFailure {
    ZenvovelLog.e("Failed to instantiate banner module: $simpleName")
}.getOrNull()
