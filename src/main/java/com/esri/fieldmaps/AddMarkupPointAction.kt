package com.esri.fieldmaps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.esri.arcgisruntime.geometry.Point
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animates and applies an added point markup item to the map.
 */
class AddMarkupPointAction(
    private val fragment: MainFragment,
    private val markupPoint: MarkupElement,
    private val markupLayer: MarkupLayer
) {
    /**
     * Drawable creation runs off the main thread, while the view work below must run on the
     * caller's thread, so this needs to be called from the main dispatcher.
     */
    suspend fun run() {
        val markerDrawable = withContext(Dispatchers.Default) {
            // Create a drawable from the markup marker symbol.
            CreateMarkupPointDrawableAction(fragment, markupPoint).run()
        } ?: return // Exit if a drawable could not be created.

        // Create an image view from the drawable and add it to the map view.
        val pointImageView = ImageView(fragment.requireContext()).apply {
            setImageDrawable(markerDrawable)
        }
        fragment.mapView.addView(pointImageView)

        // Position the image view on the map view.
        val point = markupPoint.graphic.geometry as Point
        val screenPoint = fragment.mapView.locationToScreen(point)
        pointImageView.apply {
            // Translation is measured from the view's top-left corner, so half the drawable size
            // is subtracted to center the marker on the point. For example, a 48x48 drawable at
            // screen (200, 300) is placed at (176, 276).
            translationY = (screenPoint.y - (markerDrawable.intrinsicHeight / 2)).toFloat()
            translationX = (screenPoint.x - (markerDrawable.intrinsicWidth / 2)).toFloat()
            // The marker starts at five times its size and shrinks to 1 with an overshoot, giving
            // a drop-in effect.
            scaleX = 5f
            scaleY = 5f
        }

        // Create and run animators on the image view.
        val scaleXAnimator = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        val scaleYAnimator = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
        // The coroutine resumes only when the animator reports an end. Cancelling the coroutine
        // stops the animator and removes the overlay.
        var scaleAnimator: Animator? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(pointImageView, scaleXAnimator, scaleYAnimator)
                    .apply {
                        duration = 300
                        interpolator = OvershootInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animator: Animator) {
                                if (continuation.isActive) continuation.resume(Unit)
                            }
                        })
                        start()
                    }

            }

            // Add the markup point to the markup layer.
            markupLayer.applyAction(MarkupLayer.MarkupAction.AddAction(markupPoint, true))

            // Wait a moment before removing the animating image.
            delay(50)
        } finally {
            scaleAnimator?.cancel()
            // The short delay lets the layer draw the real marker before the overlay is removed, so
            // the marker does not flicker.
            fragment.mapView.removeView(pointImageView)
        }

        // This runs only after the overlay is gone, so the markup view opens without the animation
        // image on top.
        fragment.navigateToMarkup(
            markupLayer = markupLayer,
            featureId = markupPoint,
            isDrawing = false
        )
    }
}
