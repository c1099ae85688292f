package app.empty

class EmptyStateFactory(
    val lazyClass: loading.LazyClass,
    val descriptor: descriptors.ClassInfo,
) : () -> descriptors.ClassInfo {
    /**
     * Every call repeats copyWith with identical arguments, so results are not cached here.
     */
    override fun invoke(): descriptors.ClassInfo {
        return lazyClass.copyWith(resolve.ResolverCache.EMPTY, descriptor)
    }
}
