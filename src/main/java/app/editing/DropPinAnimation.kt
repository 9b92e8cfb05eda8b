package app.editing

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Drops [view] (showing [drawable]) onto [screenPoint]: the image falls from one pin height above to
 * where its bottom centre, the pin's tip, touches the point. Returns once it has landed.
 */
suspend fun animateDropPin(view: ImageView, screenPoint: Point, drawable: Drawable) {
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    val endY = (screenPoint.y - height).toFloat()
    view.x = screenPoint.x - width / 2f
    view.y = endY - height
    suspendCancellableCoroutine { continuation ->
        val animator = view.animate()
            .y(endY)
            .setDuration(DROP_DURATION_MS)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { if (continuation.isActive) continuation.resume(Unit) }
        continuation.invokeOnCancellation { animator.cancel() }
        animator.start()
    }
}

private const val DROP_DURATION_MS = 250L
