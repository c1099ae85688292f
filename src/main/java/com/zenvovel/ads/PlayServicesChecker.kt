/*
 * Reports whether Google Play services is usable on the device; any status other than SUCCESS
 * counts as unavailable.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal object PlayServicesChecker {

    private val apiAvailability: GoogleApiAvailability
        get() = GoogleApiAvailability.getInstance()

    fun isPlayServicesAvailable(context: Context) =
        apiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

}
