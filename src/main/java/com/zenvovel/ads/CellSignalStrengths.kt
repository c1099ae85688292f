/*
 * Extension readers that pull kind-specific values out of any CellSignalStrength. Each casts to
 * the subclass that has the reading and returns null for every other kind, in the same way
 * CellSignalInfo keeps null for a missing reading.
 */
package com.zenvovel.ads

import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import com.zenvovel.ads.network.models.CellNetworkType

/** Bit error rate of a GSM signal. */
internal fun CellSignalStrength.bitErrorRateOrNull(): Int? = (this as? CellSignalStrengthGsm)?.bitErrorRate

/** Channel quality indicator of an LTE signal. */
internal fun CellSignalStrength.cqiOrNull(): Int? = (this as? CellSignalStrengthLte)?.cqi

/** Ec/Io of a CDMA signal: the 1x value on a CDMA network, the EV-DO value on an EV-DO one. */
internal fun CellSignalStrength.ecioOrNull(type: CellNetworkType): Int? {
    // A non-CDMA signal returns null before the network type is looked at.
    val cdma = this as? CellSignalStrengthCdma ?: return null
    // One CDMA signal carries both Ec/Io values, so the network type picks which one applies. Any
    // other type, LTE for instance, gives null.
    return when (type) {
        CellNetworkType.CDMA -> cdma.cdmaEcio
        CellNetworkType.EVDO_0, CellNetworkType.EVDO_A, CellNetworkType.EVDO_B -> cdma.evdoEcio
        else -> null
    }
}

/** Signal to noise ratio of the EV-DO part of a CDMA signal. */
internal fun CellSignalStrength.evdoSnrOrNull(): Int? = (this as? CellSignalStrengthCdma)?.evdoSnr

/** Reference signal received power of an LTE signal. */
internal fun CellSignalStrength.rsrpOrNull(): Int? = (this as? CellSignalStrengthLte)?.rsrp

/** Reference signal received quality of an LTE signal. */
internal fun CellSignalStrength.rsrqOrNull(): Int? = (this as? CellSignalStrengthLte)?.rsrq

/** Reference signal signal-to-noise ratio of an LTE signal. */
internal fun CellSignalStrength.rssnrOrNull(): Int? = (this as? CellSignalStrengthLte)?.rssnr

/** Timing advance of an LTE or GSM signal. */
internal fun CellSignalStrength.timingAdvanceOrNull(): Int? = when (this) {
    is CellSignalStrengthLte -> timingAdvance
    is CellSignalStrengthGsm -> timingAdvance
    else -> null
}
