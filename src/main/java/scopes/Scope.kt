/*
 * Declares lookup of functions by name at a lookup location. It also supplies Empty, a singleton
 * reached through INSTANCE that answers every lookup with nothing.
 */
package scopes

import lookup.LookupLocation
import naming.SimpleName

/** A scope whose members can be looked up by name. */
interface Scope {
    fun findFunctions(name: SimpleName, location: LookupLocation): Collection<*>

    /** The scope with no members. */
    class Empty private constructor() : Scope {
        // Ignores both arguments and returns Kotlin's read-only empty list.
        override fun findFunctions(name: SimpleName, location: LookupLocation): Collection<*> = emptyList<Any>()

        companion object {
            @JvmField
            val INSTANCE = Empty()
        }
    }
}
