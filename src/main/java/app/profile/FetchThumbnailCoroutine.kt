package app.profile

import android.app.Application
import android.graphics.Bitmap
import app.account.UserService
import app.graphics.RoundedDrawable
import com.esri.fieldmaps.BitmapCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchThumbnail(viewModel: ProfileViewModel): RoundedDrawable? {
    // With no signed-in user there is no thumbnail, and the result is null.
    val user = UserService.currentUser ?: return null
    val username = user.username
    val uniqueUserId = user.uniqueUserId
    // The cache key joins the unique user id and the username, the same pair passed to
    // loadThumbnail. Only a cache miss loads from disk or network, and that load runs on the IO
    // dispatcher.
    val existingBitmap = BitmapCache.bitmapCache.value.get("$uniqueUserId$username") as Bitmap?
    return (existingBitmap ?: withContext(Dispatchers.IO) {
        BitmapCache.loadThumbnail(username, uniqueUserId)
    })?.let { bitmap ->
        val res = viewModel.getApplication<Application>().resources
        val drawable = RoundedDrawable(res, bitmap)
        // Corner radius equal to the bitmap width; the shader is only used for a visible radius
        val radius = bitmap.width.toFloat()
        if (drawable.cornerRadius != radius) {
            // Radii of 0.05 or less count as square corners, so the shader is cleared instead of
            // used.
            if (radius > 0.05f) {
                drawable.paint.shader = drawable.shader
            } else {
                drawable.paint.shader = null
            }
            drawable.cornerRadius = radius
            drawable.invalidateSelf()
        }
        drawable.apply {
            paint.isAntiAlias = true
            invalidateSelf()
        }
    }
}
