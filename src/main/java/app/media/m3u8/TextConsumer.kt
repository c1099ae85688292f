/*
 * A single-method fun interface, so a lambda can receive each piece of text.
 */
package app.media.m3u8

/** Takes a piece of text that a coroutine hands on. */
fun interface TextConsumer {
    fun invokeCoroutine(text: String)
}
