package app.editing

/**
 * The where clause as a query can take it: surrounding blanks are dropped, and a clause with
 * nothing left in it is null, so that the caller's own fallback (e.g. "1=1") applies.
 */
fun String.toSafeWhereClause(): String? = sanitize(this)
