/*
 * Builds the dropped-pin PictureMarkerSymbol by rendering the drawable to a bitmap, wrapping it
 * with the app context's resources so their display density applies, and passing it to the symbol
 * factory.
 */
package com.esri.fieldmaps

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import app.portal.PictureMarkerSymbolFactory
import androidx.core.graphics.drawable.toBitmap

class CreateDroppedPinSymbolCoroutine(
    private val viewModel: MainViewModel,
    private val pinDrawable: Drawable,
) {

    suspend operator fun invoke(): PictureMarkerSymbol {
        val pinBitmapDrawable = BitmapDrawable(
            viewModel.getAppContext().resources,
            pinDrawable.toBitmap()
        )
        return PictureMarkerSymbolFactory.createSymbol(pinBitmapDrawable)
    }
}
