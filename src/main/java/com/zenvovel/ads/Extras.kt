package com.zenvovel.ads

/** The settings given to an adapter whose network config has none. */
fun emptyExtras(): Map<String, Any?> = emptyMap()
