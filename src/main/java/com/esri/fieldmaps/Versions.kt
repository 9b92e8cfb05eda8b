package com.esri.fieldmaps

/**
 * A service version in one form for reporting: trimmed, without trailing zero parts ("11.0" and "11" both give
 * "11", "10.91" stays); null when blank.
 */
internal fun String.normalizeVersion(): String? = trim().replace(Regex("(\\.0+)+$"), "").ifEmpty { null }
