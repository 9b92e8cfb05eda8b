package app.util

import app.markup2.MarkupLayer

/**
 * Runs an edit of the layer's elements (whose graphics follow their element), then marks the
 * layer modified, as MarkupLayer.applyAction does for each of its edits.
 */
fun MarkupLayer.runOnActiveGraphics(edit: () -> Unit) {
    edit()
    lastModified = System.currentTimeMillis()
}
