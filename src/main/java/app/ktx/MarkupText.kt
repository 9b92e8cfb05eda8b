package app.ktx

import android.content.res.Resources
import app.markup2.MarkupElement
import com.esri.fieldmaps.R

/**
 * The name a markup element is shown under: its text, or the generic markup element title while
 * the text is blank.
 */
fun MarkupElement.text(resources: Resources): String =
    textFlow().value.takeUnless { it.isNullOrBlank() } ?: resources.getString(R.string.markup_element_label_title)
