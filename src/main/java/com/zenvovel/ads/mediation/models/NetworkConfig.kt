package com.zenvovel.ads.mediation.models

/** A network to mediate: [name] is its adapter's class name, [extras] its settings. */
class NetworkConfig(val name: String, val extras: Map<String, Any?>? = null)
