/*
 * Each call builds a class info by passing the empty resolver cache and descriptor to storage's
 * copyWith.
 */
package app.empty

class EmptyStateFactory(
    val storage: loading.LazyClass,
    val descriptor: descriptors.ClassInfo,
) : () -> descriptors.ClassInfo {
    override fun invoke(): descriptors.ClassInfo {
        val cache = resolve.ResolverCache.EMPTY

        return storage.copyWith(cache, descriptor)
    }
}
