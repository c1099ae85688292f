/*
 * Package fragment for the given module and name whose scope is always the shared empty scope
 * instance.
 */
package app.empty

import descriptors.Module
import fragments.PackageFragmentBase
import naming.QualifiedName
import scopes.Scope

class EmptyStateProvider(
    module: Module,
    name: QualifiedName,
) : PackageFragmentBase(
    module,
    name,
) {
    override fun getScope(): Scope.Empty = Scope.Empty.INSTANCE
}
