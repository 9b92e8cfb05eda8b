package app.identify

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import app.editing.animateDropPin
import app.portal.isPointInMap
import resultlist.IdentifySegue
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** A [DefaultMapViewOnTouchListener] that will identify layers as well as drop a pin if the user long pressed. */
class IdentifyTouchListener(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val mapView: MapView,
    /** Instance of [IdentifySegue] that will be used to toggle its [IdentifySegue.pending] property. */
    private val identifyResultSegue: IdentifySegue,
) : DefaultMapViewOnTouchListener(context, mapView) {

    /**
     * Set by onLongPress and read then cleared by onUp, so a pin is dropped only on the release
     * that ends a long press; ordinary taps leave it false.
     */
    var isLongPressed = false

    /** Override to set the [isLongPressed] to `true` when a long press occurred. */
    override fun onLongPress(motionEvent: MotionEvent) {
        isLongPressed = true
        super.onLongPress(motionEvent)
    }

    /** Override to clear [isLongPressed] when the touch is cancelled, so no later release drops a pin. */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) isLongPressed = false
        return super.onTouch(view, motionEvent)
    }

    /** Override to set the state of the [MainViewModel] to indicate that it is scrolling. */
    override fun onScroll(
        from: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Sets the flag but never clears it here; it stays true until some other code resets it.
        viewModel.isScrolling = true
        return super.onScroll(from, e2, distanceX, distanceY)
    }

    /** Override to handle the identifying of layers on a single tap confirmed. */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // If we're sketching or editing don't perform an identify
        if (viewModel.modeLiveData.value != null) return true

        // Toggle the results click pending state
        identifyResultSegue.pending = false

        // Call identifyAt on the view model
        viewModel.viewModelScope.launch {
            // The touch coordinates are truncated to whole pixels here.
            val screenPoint = Point(event.x.toInt(), event.y.toInt())
            viewModel.identifyAt(screenPoint)
        }

        // Returns true on every tap, including taps ignored while a mode is set, so the tap is
        // treated as handled.
        return true
    }

    /** Override to handle the dropping of a pin on touch release. */
    override fun onUp(motionEvent: MotionEvent): Boolean {
        // Don't do anything if we aren't long pressed
        if (!isLongPressed) return false

        // Reset the long a pressed state
        isLongPressed = false

        // Toggle the results callout pending state
        identifyResultSegue.pending = true

        // Clear all active selections and graphics
        viewModel.apply {
            clearSelection()
            clearGraphics()
            // Also clear tracks overlay
            tracksOverlay.graphics.clear()
            // Also remove the currently selected drop pin
            graphicsOverlay.graphics.firstOrNull()?.let { graphicsOverlay.graphics.remove(it) }
        }

        // Add the drop pin image to the map
        val graphicColor = checkNotNull(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_pin_dropped_selected,
                null
            )
        )
        // Rounded rather than truncated, so the pin lands on the pixel nearest the touch;
        // onSingleTapConfirmed truncates instead.
        val screenPoint = Point(motionEvent.x.roundToInt(), motionEvent.y.roundToInt())
        // The map location is taken now, before the coroutine runs, so the pin stays where the
        // finger was lifted even if the map moves during the animation.
        val mapPoint = mapView.screenToLocation(screenPoint)
        // Only add graphic if it's inside the displayed map area
        if (mapView.map.isPointInMap(mapPoint)) {
            // Create an image view that we can drop in the same location of the touch event
            val dropPinImageView = ImageView(context)
            dropPinImageView.setImageDrawable(graphicColor)

            // Animate a pin to drop to the tapped location
            viewModel.viewModelScope.launch {
                // The pin graphic is added only after this suspending animation returns, so the
                // drop animation finishes before the pin graphic is shown.
                animateDropPin(dropPinImageView, screenPoint, graphicColor)

                // After the animation is complete add a new graphic to the graphics overlay
                viewModel.addDropPin(mapPoint, graphicColor)

                // Yield then remove the image view we use for the drop animation
                delay(25)
                // The image view exists only for the animation; the pin graphic added above is
                // what stays on the map.
                mapView.removeView(dropPinImageView)
            }

            // Add the image view to the map
            mapView.addView(dropPinImageView)
        }
        // Returns true even when the point lies outside the map and no pin is added.
        return true
    }
}
