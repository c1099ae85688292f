package app.options

import defaults.Defaults

/**
 * Resets the options to their defaults and limits synthesis to [Flags.ONLY_NON_SYNTHESIZED].
 */
object ConfigureNonSynthesized : (RenderOptions) -> Unit {
	override fun invoke(withOptions: RenderOptions) = configure(withOptions)

	/**
	 * Resets the options to their defaults and limits synthesis to [Flags.ONLY_NON_SYNTHESIZED].
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: RenderOptions) = withOptions.run {
		// Leaves isMinified unchanged, unlike the other configurers; mode and synthesis are set
		// after the options reset.
		options = Defaults.defaults()
		mode = Mode.Default
		synthesis = Flags.ONLY_NON_SYNTHESIZED
	}
}
