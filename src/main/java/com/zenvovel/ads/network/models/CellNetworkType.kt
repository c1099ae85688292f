package com.zenvovel.ads.network.models

/** The radio technology of the cell network the device is on. */
enum class CellNetworkType { GPRS, EDGE, UMTS, HSPA, CDMA, EVDO_0, EVDO_A, EVDO_B, LTE, NR }
