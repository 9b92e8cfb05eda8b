package app.search2

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThumbnailEmitter(private val gate: FeatureSearchViewModel) {
    // Loads the thumbnail off the main thread and emits it to the live data.
    suspend operator fun invoke(scope: LiveDataScope<Drawable?>) {
        // The load runs on the Default dispatcher, and the emit is made back in the caller's
        // context once the result is ready.
        val result = withContext<Drawable?>(Dispatchers.Default) {
            gate.loadTypeImage()
        }
        // The image is emitted only after the load finishes.
        scope.emit(result)
    }
}
