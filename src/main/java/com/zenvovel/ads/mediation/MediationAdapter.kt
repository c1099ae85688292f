/*
 * Declares what each network adapter exposes: its version strings and a suspending start-up that
 * the caller awaits.
 */
package com.zenvovel.ads.mediation

import android.content.Context

/** Bridges one ad network's SDK; each adapter is a Kotlin object. */
interface MediationAdapter {

    val version: String

    /**
     * Nullable, so callers must handle the case of no value.
     */
    val networkVersion: String?

    /** Returns once the network's SDK is ready; a failure is thrown. */
    suspend fun initialize(context: Context, extras: Map<String, Any?>)

}
