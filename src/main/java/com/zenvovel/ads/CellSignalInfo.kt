package com.zenvovel.ads

/** The readings of one cell signal; a reading the signal's kind does not have is null. */
data class CellSignalInfo(
    val asu: Int?,
    val bitErrorRate: Int?,
    val cqi: Int?,
    val ecio: Int?,
    val evdoSnr: Int?,
    val level: Int?,
    val rsrp: Int?,
    val rsrq: Int?,
    val dbm: Int?,
    val rssnr: Int?,
    val timingAdvance: Int?,
)
