/*
 * Kotlin class with a private constructor; @JvmField makes its one EMPTY instance a plain static
 * field for Java callers.
 */
package resolve

/** The cache a lazy class resolves through; EMPTY keeps nothing. */
class ResolverCache private constructor() {
    companion object {
        @JvmField
        val EMPTY = ResolverCache()
    }
}
