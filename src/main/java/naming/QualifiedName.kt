package naming

/** A dotted, fully qualified name. */
data class QualifiedName(val name: String)
