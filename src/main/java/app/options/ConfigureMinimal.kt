package app.options

/**
 * Turns off [RenderOptions.isMinified].
 */
object ConfigureMinimal : (RenderOptions) -> Unit {
	override fun invoke(withOptions: RenderOptions) = configure(withOptions)

	/**
	 * Turns off [RenderOptions.isMinified].
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: RenderOptions) = withOptions.run {
		// Leaves options and every other setting as they already are.
		isMinified = false
	}
}
