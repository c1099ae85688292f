package app.options

import defaults.Defaults

/**
 * Turns off [Context2.isMinified] and resets the options to their defaults.
 */
object ConfigureDefaults : (Context2) -> Unit {
	override fun invoke(withOptions: Context2) = configure(withOptions)

	/**
	 * Turns off [Context2.isMinified] and resets the options to their defaults.
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: Context2) = withOptions.run {
		isMinified = false
		// Replaces the whole options value, so any options set earlier on this context are
		// dropped.
		options = Defaults.defaults()
	}
}
