package app.options

import defaults.Defaults

/**
 * Turns off [RenderOptions.isMinified], resets the options to their defaults and turns on [RenderOptions.isExtended].
 */
object ConfigureEnabled : (RenderOptions) -> Unit {
	override fun invoke(withOptions: RenderOptions) = configure(withOptions)

	/**
	 * Turns off [RenderOptions.isMinified], resets the options to their defaults and turns on [RenderOptions.isExtended].
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: RenderOptions) = withOptions.run {
		// Same first two steps as ConfigureDefaults; only the isExtended assignment below differs.
		isMinified = false
		options = Defaults.defaults()
		isExtended = true
	}
}
