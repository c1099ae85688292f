/*
 * Fixes the module and name at construction and leaves the member scope to each subclass.
 */
package fragments

import descriptors.Module
import naming.QualifiedName
import scopes.Scope

/** A package's part in [module], named [name], with the scope of its members. */
abstract class PackageFragmentBase(val module: Module, val name: QualifiedName) {
    abstract fun getScope(): Scope
}
