package app.mapping

import androidx.arch.core.util.Function
import app.velmeza.AttributeListItem
import app.velmeza.VisibilityController

/** Maps a group's listed items to true when one of its attribute items is a required field. */
class ItemListMapper : Function<List<VisibilityController>, Boolean> {
    override fun apply(input: List<VisibilityController>): Boolean =
        input.any { it is AttributeListItem && it.controller.isRequiredField() }
}
