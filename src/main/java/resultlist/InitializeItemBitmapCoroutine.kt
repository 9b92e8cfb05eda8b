/*
 * Builds a symbol bitmap for an identify-result item's popup at the screen density and, when one
 * is produced, sets it as the item's icon on the main thread.
 */
package resultlist

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.portal.createSymbolBitmap

internal suspend fun initializeItemBitmapCoroutine(item: IdentifyResultItem, resources: Resources) {
    val symbolBitmap = item.popup.createSymbolBitmap(resources.displayMetrics.density, emptyMap())
    if (symbolBitmap != null) {
        withContext(Dispatchers.Main) {
            item.icon.value = BitmapDrawable(resources, symbolBitmap)
        }
    }
}
