/*
 * Exposes only returnType, which may be null.
 */
package uo

/** A property, as far as its caller lambdas read it. */
interface Property {
    val returnType: Any?
}
