package app.ktx

import android.content.res.Resources
import app.markup2.MarkupElement

/**
 * The notes a markup element is shown with (its label), empty while it has none.
 */
@Suppress("UNUSED_PARAMETER")
fun MarkupElement.label(resources: Resources): String =
    labelFlow().value.orEmpty()
