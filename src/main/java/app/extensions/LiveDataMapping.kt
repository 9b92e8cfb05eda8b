package app.extensions

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.auth.AuthSettings
import app.velmeza.AttributeListItem

/** A live value mapped by [mapper] each time this one changes. */
fun <X, Y> LiveData<X>.mapLive(mapper: Function<in X, out Y>): LiveData<Y> = AuthSettings.map(this) { mapper.apply(it) }

/**
 * Whether a group's contingency constraints are checked: always for an existing feature; for a new
 * feature once one of its items shows its validation state (the user has set a value).
 */
fun List<AttributeListItem>.checkItems(isNew: Boolean): Boolean = !isNew || any { it.controller.valueFlow.value }
