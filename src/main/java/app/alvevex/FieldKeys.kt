package app.alvevex

import app.editing.sanitize

/**
 * The attribute key for a field name read from a layer's info (such as its display field): the
 * name without surrounding blanks, or null when nothing is left, since the layer then names no
 * field.
 */
fun String.toFieldKey(): String? = sanitize(this)
