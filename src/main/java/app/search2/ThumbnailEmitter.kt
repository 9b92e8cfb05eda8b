package app.search2

import androidx.lifecycle.LiveDataScope
import app.editing.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal class ThumbnailEmitter(private val gate: FeatureSearchListItem) {
    // Loads the thumbnail off the main thread and emits it to the live data.
    suspend operator fun invoke(scope: LiveDataScope<Pair<Boolean, Feature?>>) {
        // The load runs on the Default dispatcher, and the emit is made back in the caller's
        // context once the result is ready.
        val result = CoroutineLauncher.withContext<Pair<Boolean, Feature?>>(Dispatchers.Default) {
            gate.loadTypeImageContinuation()
        }
        // The pair is emitted only after the load finishes.
        scope.emit(result)
    }
}
