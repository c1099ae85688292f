package com.zenvovel.ads

/** Base of the bodies the SDK sends to its ad server as JSON. */
abstract class BaseRequestData
