package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread dispatcher up front; a failure leaves it null.
        val dispatcher: HandlerDispatcher? = runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Returns a handler whose messages skip sync barriers; on API 28+ the public createAsync
     * factory is called reflectively.
     */
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) // API 28+
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler

        // For older APIs, return a Handler that posts messages asynchronously.
        try {
            // Below API 28 the hidden (Looper, Callback, async) constructor is tried; if it is
            // absent, a plain synchronous Handler is returned instead.
            return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            return Handler(looper)
        }
    }
}
