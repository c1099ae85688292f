/*
 * Thrown by HttpClient when a body is not JSON or decodes to nothing.
 */
package app.codec

class CodecException(message: String) : Exception(message)
