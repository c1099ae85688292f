package loading

import descriptors.ClassInfo
import resolve.ResolverCache

/** A class resolved on demand through [cache], with [additional] as an added supertype. */
class LazyClass(val cache: ResolverCache, val additional: ClassInfo?) : ClassInfo {
    /** A copy of this class that resolves through [cache] with [descriptor] as its added supertype. */
    fun copyWith(cache: ResolverCache, descriptor: ClassInfo): ClassInfo = LazyClass(cache, descriptor)
}
