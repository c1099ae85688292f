/*
 * Maps a scope to the functions named by storage, looked up with the builtins location.
 */
package app.empty

import lookup.LookupLocation
import scopes.Scope

class BuiltinsMemberMapper(
    val storage: naming.SimpleName,
) : (Scope) -> Collection<*> {
    override fun invoke(it: Scope): Collection<*> = it.findFunctions(
        storage,
        LookupLocation.FROM_BUILTINS,
    )
}
