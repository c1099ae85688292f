package com.zenvovel.ads

/** The ad format a request asks for. */
enum class AdType { APP_OPEN, BANNER, INTERSTITIAL }
