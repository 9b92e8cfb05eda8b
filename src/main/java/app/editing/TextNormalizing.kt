package app.editing

/**
 * The text with its surrounding blanks dropped and each run of blanks inside it (spaces, tabs,
 * line breaks) made one space.
 */
fun String.normalize(): String = trim().replace(Regex("\\s+"), " ")
