package app.options

import defaults.Defaults

/** The settings that the Configure* lambdas change. */
class RenderOptions(
    var isMinified: Boolean = false,
    var isExtended: Boolean = false,
    var options: Defaults? = null,
    var mode: Mode? = null,
    var synthesis: Flags? = null,
)

/** How the options render. */
enum class Mode { Default }

/** Which parameter names render. */
enum class Flags { ONLY_NON_SYNTHESIZED }
