package naming

/** A plain (one-segment) name. */
data class SimpleName(val name: String)
