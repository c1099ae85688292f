/*
 * Maps a list concurrently by starting one async child per element on the given dispatcher and
 * awaiting all of them inside coroutineScope.
 */
package com.zenvovel.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Runs [transform] on every element at once on [dispatcher]; the results keep the list's order. */
internal suspend fun <T, R> List<T>.mapAsync(
    dispatcher: CoroutineDispatcher,
    transform: suspend (T) -> R
): List<R> = coroutineScope {
    // If any transform throws, coroutineScope cancels the other children and rethrows. An empty
    // list returns an empty list.
    map { async(dispatcher) { transform(it) } }.awaitAll()
}
