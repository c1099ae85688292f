package com.ironsource

/** A task posted to a [TaskScheduler]; kept as is so that it can be removed again. */
internal interface PostedTask : Runnable
