/*
 * Renders a markup element's current symbol as a swatch bitmap and wraps it in a BitmapDrawable.
 */
package com.esri.fieldmaps

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.portal.MapHelpers
import app.markup2.MarkupElement

class CreateMarkupPointDrawableAction(
    private val fragment: MainFragment,
    private val markupPoint: MarkupElement
) {
    suspend fun run(): Drawable? {
        val symbol = markupPoint.symbolFlow().value
        val context = fragment.requireContext()
        val swatchBitmap = MapHelpers.createSwatchBitmap(symbol, context)
        // Returns null when no swatch bitmap is produced, and AddMarkupPointAction then stops
        // early.
        return swatchBitmap?.let { BitmapDrawable(fragment.resources, it) }
    }
}
