/*
 * Turns drawable resources into ArcGIS picture marker symbols sized for a default or a selected
 * state. loadDrawable first rasterizes a resource into a BitmapDrawable. create then builds the
 * symbol asynchronously, and the sizing helpers set width, height and a vertical offset on the
 * result. Failures at either step come back as null rather than as exceptions, except in
 * createSymbol.
 */
package app.portal

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol

/**
 * Factory for creating picture marker symbols.
 */
object PictureMarkerSymbolFactory {

    fun loadDrawable(context: Context, drawableResId: Int): BitmapDrawable? {
        // A missing drawable yields null, which defaultSymbol and selectedSymbol pass on as null;
        // toBitmap rasterizes any drawable type into a bitmap.
        val drawable = ResourcesCompat.getDrawable(context.resources, drawableResId, null) ?: return null
        return BitmapDrawable(
            context.resources,
            drawable.toBitmap()
        )
    }

    /**
     * Any exception from building or awaiting the symbol is swallowed and reported as null.
     */
    suspend fun create(bitmapDrawable: BitmapDrawable): PictureMarkerSymbol? = try {
        PictureMarkerSymbol.createAsync(bitmapDrawable).awaitFuture() as PictureMarkerSymbol
    } catch (e: Exception) {
        null
    }

    /** The symbol of [bitmapDrawable], as [create] makes it; a failure reaches the caller (the dropped pin). */
    suspend fun createSymbol(bitmapDrawable: BitmapDrawable): PictureMarkerSymbol =
        PictureMarkerSymbol.createAsync(bitmapDrawable).awaitFuture()

    suspend fun defaultSymbol (drawableResId: Int, context: Context): PictureMarkerSymbol? {
        val bitmapDrawable = loadDrawable(context, drawableResId) ?: return null
        val result = create(bitmapDrawable) ?: return null
        result.width = 32f
        result.height = 32f
        // This offsets the image by half its height, 16 here, so the marker is anchored away from
        // its centre.
        result.offsetY = result.height / 2
        return result
    }

    suspend fun selectedSymbol(drawableResId: Int, context: Context): PictureMarkerSymbol? {
        val bitmapDrawable = loadDrawable(context, drawableResId) ?: return null
        val result = create(bitmapDrawable) ?: return null
        result.width = 44f
        result.height = 56f
        // The offset here is 28, half of the 56 height.
        result.offsetY = result.height / 2
        return result
    }

    /**
     * Returns null if either symbol cannot be made; the default symbol is built first, so a
     * failure there skips building the selected one.
     */
    suspend fun selectionStyleSymbolPair(
        defaultDrawableResId: Int,
        selectedDrawableResId: Int,
        context: Context
    ): SelectionStyleSymbolPair? = SelectionStyleSymbolPair(
        defaultSymbol(defaultDrawableResId, context) ?: return null,
        selectedSymbol(selectedDrawableResId, context) ?: return null
    )

    /**
     * Also turns exceptions thrown outside create into null, such as getDrawable rejecting an
     * unknown resource id inside loadDrawable.
     */
    suspend fun selectedSymbolOrNull(drawableResId: Int, context: Context): PictureMarkerSymbol? = try {
        selectedSymbol(drawableResId, context)
    } catch (e: Exception) {
        null
    }

}
