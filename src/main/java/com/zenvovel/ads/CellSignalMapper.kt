package com.zenvovel.ads

import android.telephony.CellSignalStrength
import com.zenvovel.ads.network.models.CellNetworkType

object CellSignalMapper {

    /**
     * The absolute signal is left null when the network type is unknown.
     */
    private fun buildSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?,
    ) = CellSignalInfo(
        strength.asuLevel,
        strength.buildLevel5(),
        strength.getRelativeSignal(),
        networkType?.let { strength.getAbsoluteSignal(it) },
        strength.getPixel2GenerationSignal(),
        strength.level,
        strength.getV11Signal(),
        strength.getV12Signal(),
        strength.dbm,
        strength.getV14Signal(),
        strength.getV15Signal()
    )

    /**
     * Any exception from a getter yields null for the whole info, so callers must handle null.
     */
    fun getSignalInfo(
        strength: CellSignalStrength,
        networkType: CellNetworkType?,
    ) = runCatching {
        buildSignalInfo(strength, networkType)
    }.getOrNull()

}
