package app.keys

/** A subtitle file that an extractor found: its address, its label, its kind ("SUB") and whether it is the default. */
data class SubtitleSource(val file: String, val label: String, val kind: String, val isDefault: Boolean)
