/*
 * Each call to defaults() builds a new Defaults, and @JvmStatic lets Java code write
 * Defaults.defaults().
 */
package defaults

/** The options that the Configure* lambdas reset; [defaults] gives a fresh set. */
class Defaults {
    companion object {
        @JvmStatic
        fun defaults() = Defaults()
    }
}
