/*
 * Has a single constant, FROM_BUILTINS, and the trailing comma lets more be added after it.
 */
package lookup

/** Where a lookup comes from. */
enum class LookupLocation {
    FROM_BUILTINS,
}
