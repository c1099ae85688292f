/*
 * Copies the readings of a CellSignalStrength into a CellSignalInfo in one step.
 */
package com.zenvovel.ads

import android.telephony.CellSignalStrength
import com.zenvovel.ads.network.models.CellNetworkType

object CellSignalMapper {

    /**
     * Ecio is read only when a network type is known; with a null type that field stays null.
     */
    private fun buildSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?,
    ) = CellSignalInfo(
        strength.asuLevel,
        strength.bitErrorRateOrNull(),
        strength.cqiOrNull(),
        networkType?.let { strength.ecioOrNull(it) },
        strength.evdoSnrOrNull(),
        strength.level,
        strength.rsrpOrNull(),
        strength.rsrqOrNull(),
        strength.dbm,
        strength.rssnrOrNull(),
        strength.timingAdvanceOrNull()
    )

    fun getSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?,
    ) = runCatching {
        // An exception from any single getter discards the whole result, giving null rather than a
        // partly filled CellSignalInfo.
        buildSignalInfo(strength, networkType)
    }.getOrNull()

}
