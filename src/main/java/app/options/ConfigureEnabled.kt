package app.options

import defaults.Defaults

/**
 * Turns off [Context2.isMinified], resets the options to their defaults and turns on [Context2.isExtended].
 */
object ConfigureEnabled : (Context2) -> Unit {
	override fun invoke(withOptions: Context2) = configure(withOptions)

	/**
	 * Turns off [Context2.isMinified], resets the options to their defaults and turns on [Context2.isExtended].
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: Context2) = withOptions.run {
		// Same first two steps as ConfigureDefaults; only the isExtended assignment below differs.
		isMinified = false
		options = Defaults.defaults()
		isExtended = true
	}
}
