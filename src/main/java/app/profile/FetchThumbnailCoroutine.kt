package app.profile

import android.app.Application
import android.graphics.Bitmap
import app.account.UserService
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.esri.fieldmaps.LoadCachedThumbnailCoroutine
import com.esri.fieldmaps.ThumbnailCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchThumbnail(viewModel: ProfileViewModel): RoundedBitmapDrawable? {
    // With no signed-in user there is no thumbnail, and the result is null.
    val user = UserService.currentUser ?: return null
    val username = user.username
    val uniqueUserId = user.uniqueUserId
    // The cache key joins the unique user id and the username, the same pair passed to
    // loadThumbnail. Only a cache miss loads from disk or network, and that load runs on the IO
    // dispatcher.
    val existingBitmap = ThumbnailCache.bitmapCache.get("$uniqueUserId$username") as Bitmap?
    return (existingBitmap ?: withContext(
        Dispatchers.IO, LoadCachedThumbnailCoroutine(username, uniqueUserId, null) as suspend CoroutineScope.() -> Bitmap?
    ))?.let { bitmap ->
        val res = viewModel.getApplication<Application>().resources
        val drawable = RoundedBitmapDrawableFactory.create(res, bitmap)
        // Corner radius equal to the bitmap width; the shader is only used for a visible radius
        // (radii of 0.05 or less count as square corners, so the shader is cleared instead of used)
        val radius = bitmap.width.toFloat()
        drawable.cornerRadius = radius
        drawable.apply {
            paint.isAntiAlias = true
            invalidateSelf()
        }
    }
}
