package app.options

import defaults.Defaults

/**
 * Turns off [RenderOptions.isMinified] and resets the options to their defaults.
 */
object ConfigureDefaults : (RenderOptions) -> Unit {
	override fun invoke(withOptions: RenderOptions) = configure(withOptions)

	/**
	 * Turns off [RenderOptions.isMinified] and resets the options to their defaults.
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: RenderOptions) = withOptions.run {
		isMinified = false
		// Replaces the whole options value, so any options set earlier on this context are
		// dropped.
		options = Defaults.defaults()
	}
}
