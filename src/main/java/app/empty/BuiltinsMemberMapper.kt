package app.empty

import lookup.LookupLocation
import scopes.Scope

class BuiltinsMemberMapper(
    val name: naming.SimpleName,
) : (Scope) -> Collection<*> {
    /**
     * Looks up the functions called name in each scope, always reporting builtins as the
     * location.
     */
    override fun invoke(scope: Scope): Collection<*> = scope.findFunctions(
        name,
        LookupLocation.FROM_BUILTINS,
    )
}
