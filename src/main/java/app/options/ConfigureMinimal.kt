package app.options

/**
 * Turns off [Context2.isMinified].
 */
object ConfigureMinimal : (Context2) -> Unit {
	override fun invoke(withOptions: Context2) = configure(withOptions)

	/**
	 * Turns off [Context2.isMinified].
	 * @param withOptions The options to configure.
	 */
	fun configure(withOptions: Context2) = withOptions.run {
		// Leaves options and every other setting as they already are.
		isMinified = false
	}
}
