package com.zenvovel.ads

import com.zenvovel.ads.logging.Logger

/** The SDK's own log, for messages not tied to one network. */
internal val ZenvovelLog = Logger("ZenvovelAds")
