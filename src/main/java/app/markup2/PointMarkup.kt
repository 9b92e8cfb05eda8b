/*
 * Builds a draggable map markup from a round picture-marker graphic and an optional arrow polyline
 * graphic that runs from the marker to a tip. The marker bitmap is drawn on a canvas from the
 * current color, text and label. It is published through a StateFlow and reassigned to the marker
 * graphic whenever setText, setColor or setLabel changes what the bitmap shows. Drag events arrive
 * through onDrag: Begin lifts and enlarges the grabbed graphic, Changed moves the marker or the
 * arrow tip, and End restores the resting sizes and z-order. Both graphics carry the same
 * markupElementId attribute, so a graphic can be matched back to this element.
 */
package app.markup2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.map.MapPointConverter
import app.markup2.MarkupColorsKt.getFillColor
import app.markup2.MarkupColorsKt.getOutlineColor
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.PolylineBuilder
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.fieldmaps.R
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt

/**
 * A MarkupElement is an entity on the map with (potentially) an arrow, a marker, and text
 */
internal class PointMarkup(
    startPoint: Point,
    private var color: MarkupColor,
    initialText: String?
) : MarkupElement {

    /**
     * A null lineGraphic means the arrow is off; isArrowEnabled and getGraphics both read it.
     */
    internal var lineGraphic: Graphic? = null
    /**
     * Holds the graphic grabbed at drag Begin, so that drag End knows which symbol to shrink back.
     */
    internal var activeGraphic: Graphic? = null
    /**
     * Random per instance, and stored in the attributes of both the marker and line graphics.
     */
    private val markupId: String = UUID.randomUUID().toString()

    private val text = MutableStateFlow(initialText)
    private val textFlow = text.asStateFlow()
    private val label = MutableStateFlow<String?>(null)
    private val labelFlow = label.asStateFlow()

    /**
     * createMarkerSymbol reads textFlow and labelFlow, so those properties must stay declared
     * above this one.
     */
    private val markerSymbol = MutableStateFlow(createMarkerSymbol(1f))
    private val markerSymbolFlow = markerSymbol.asStateFlow()

    /**
     * The line sits at zIndex 0, so at rest the marker draws above it; setActiveGraphic restores
     * both values.
     */
    private val markerGraphic = Graphic(
        startPoint,
        mapOf("markupElementId" to markupId),
        markerSymbolFlow.value
    ).apply { zIndex = 10 } // A default zIndex of 10

    override fun textFlow() = textFlow

    override fun getColor(): MarkupColor = color


    /**
     * Marker first, then the line; the line is left out when there is no arrow.
     */
    override fun getGraphics() = listOfNotNull(markerGraphic, lineGraphic)

    override fun getExtraGraphics() = listOfNotNull(lineGraphic)

    override fun labelFlow() = labelFlow

    override fun isArrowEnabled() = lineGraphic != null

    override fun enableArrow(converter: MapPointConverter) {

        // add a line graphic to point from the marker to the given point
        val markerPoint = markerGraphic.geometry as Point
        // The offset is applied in screen pixels, so the arrow has the same length on screen at
        // any map scale.
        val androidMarkerPoint = converter.toAndroidPoint(markerPoint).apply {
            // offset the Y so that the arrow tip always extends "up" from the marker
            y += 160
        }
        // The offset screen point is converted back to map coordinates to become the arrow tip.
        val p = converter.toArcGisPoint(androidMarkerPoint)
        updateLine(markerPoint, p)
    }

    override fun getSelectedGraphics(): Collection<Graphic> {
        return getGraphics()
    }

    override fun getId(): String = markupId

    override fun getGraphic() = markerGraphic

    override fun setLabel(s: String?) {
        // The bitmap never shows the label text, only an ellipsis when a label exists. It is
        // redrawn only when the label switches between empty and non-empty: null to "a" redraws,
        // but "a" to "b" does not.
        val isOldEmpty = label.value.isNullOrEmpty()
        label.value = s
        val isNewEmpty = label.value.isNullOrEmpty()
        if (isOldEmpty != isNewEmpty) {
            refreshSymbols()
        }
    }

    override fun symbolFlow() = markerSymbolFlow

    override fun disableArrow() {
        // Only the reference is dropped; no symbol is rebuilt.
        lineGraphic = null
    }

    override fun onDrag(
        movingGraphic: Graphic,
        point: Point,
        state: MarkupElement.DragState
    ) {
        when (state) {
            // Begin and End change only the z-order and symbol size, not the geometry.
            MarkupElement.DragState.Begin -> setActiveGraphic(movingGraphic)
            MarkupElement.DragState.End -> setActiveGraphic(null)
            MarkupElement.DragState.Changed -> {
                val isMovingMarker = movingGraphic == this.markerGraphic
                if (isMovingMarker) movingGraphic.geometry = point
                (lineGraphic?.geometry as? Polyline)?.let {
                    val polylineBuilder = PolylineBuilder(point.spatialReference)
                    when {
                        isMovingMarker -> {
                            // by definition the tail of the line moves
                            polylineBuilder.addPoint(point)
                            // the arrow remains fixed
                            polylineBuilder.addPoint(it.parts[0].getPoint(1))
                        }
                        movingGraphic == lineGraphic -> {
                            // the tip of the line moves while its end at the marker stays fixed
                            polylineBuilder.addPoint(it.parts[0].getPoint(0))
                            // the arrow moves with the pointer
                            polylineBuilder.addPoint(point)
                        }
                    }
                    // A new polyline replaces the old one, since the existing geometry is not
                    // edited in place.
                    lineGraphic?.geometry = polylineBuilder.toGeometry()
                }
            }
        }
    }

    override fun setText(s: String?) {
        // The same text skips the bitmap redraw.
        if (s == text.value) return
        text.value = s
        refreshSymbols()
    }

    override fun setColor(value: MarkupColor) {
        // Compared by identity, so only a different MarkupColor instance triggers a redraw.
        if (this.color === value) return
        this.color = value
        refreshSymbols()
    }

    /**
     * Creates a new Graphic each time, which replaces any earlier arrow. The resting symbol of
     * width 2 and size 12 matches the one used by refreshSymbols and by drag End.
     */
    internal fun updateLine(startPoint: Point, endPoint: Point) {
        val sr: SpatialReference = startPoint.getSpatialReference()
        val lineBuilder = PolylineBuilder(sr)
        lineBuilder.addPoint(startPoint)
        lineBuilder.addPoint(endPoint)
        val line = lineBuilder.toGeometry()
        val graphic = Graphic(line, mapOf("markupElementId" to markupId), ArrowSymbolFactory.createArrowSymbol(color, 2, 12))
        graphic.zIndex = 0
        lineGraphic = graphic
    }

    /**
     * Renders a square bitmap of concentric circles: a shadow, a white ring, an outline ring and a
     * fill. On top it draws either a dot or the first text character, plus an ellipsis if a label
     * exists. Every size comes from dimension resources multiplied by scale.
     */
    private fun createMarkerSymbol(scale: Float): PictureMarkerSymbol {
        val context = ArrowSymbolFactory.contextProvider.invoke()

        val color = this.color
        val markerText = textFlow.value
        val markerLabel = labelFlow.value

        val outerBounds = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_size)
        }
        val shadowOffset = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_shadow_offset)
        }
        val outerOutlineWidth = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_outer_outline_width)
        }
        val innerOutlineWidth = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_inner_outline_width)
        }
        val noLabelDotRadius = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_no_label_dot_radius)
        }
        val textSize = context.run {
            resources.getDimensionPixelSize(R.dimen.markup_marker_symbol_text_size)
        }

        val scaledOuterBounds: Int
        val scaledShadowOffset : Int
        val scaledOuterOutlineWidth: Int
        val scaledInnerOutlineWidth: Int
        val scaledNoLabelDotRadius: Int
        val scaledTextSize: Int

        // For example, at scale 1.5 a 48 px size becomes 72 px; at scale 1 the resource values are
        // used unchanged.
        if (scale != 1f) {
            scaledOuterBounds = (outerBounds.toFloat() * scale).roundToInt()
            scaledShadowOffset = (shadowOffset.toFloat() * scale).roundToInt()
            scaledOuterOutlineWidth = (outerOutlineWidth.toFloat() * scale).roundToInt()
            scaledInnerOutlineWidth = (innerOutlineWidth.toFloat() * scale).roundToInt()
            scaledNoLabelDotRadius = (noLabelDotRadius.toFloat() * scale).roundToInt()
            scaledTextSize = (textSize.toFloat() * scale).roundToInt()
        } else {
            scaledOuterBounds = outerBounds
            scaledShadowOffset = shadowOffset
            scaledOuterOutlineWidth = outerOutlineWidth
            scaledInnerOutlineWidth = innerOutlineWidth
            scaledNoLabelDotRadius = noLabelDotRadius
            scaledTextSize = textSize
        }

        // Half the bitmap side, which is used as the centre of every circle.
        val innerBounds: Float = scaledOuterBounds / 2f

        val bitmap = Bitmap.createBitmap(scaledOuterBounds, scaledOuterBounds,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val cx = innerBounds
        val cy = innerBounds
        // The radius shrinks by the shadow offset so the lowered shadow still fits. With a side of
        // 72 and an offset of 3, r = 33 and the shadow's bottom edge lands at 36 + 3 + 33 = 72.
        val r = cx - scaledShadowOffset
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = scaledTextSize.toFloat()
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        paint.isAntiAlias = true

        paint.color = context.run { ContextCompat.getColor(this, R.color.markup_marker_symbol_shadow_color) }
        // Each later circle is smaller and painted over the earlier ones, leaving rings as wide as
        // the outer and inner outline widths.
        canvas.drawCircle(cx, cy + scaledShadowOffset, r, paint)

        paint.color = context.run { ContextCompat.getColor(this, R.color.markup_white) }
        canvas.drawCircle(cx, cy, r, paint)

        paint.color = getOutlineColor(color, context)
        canvas.drawCircle(cx, cy, r - scaledOuterOutlineWidth, paint)

        paint.color = getFillColor(color, context)
        canvas.drawCircle(cx, cy, r - scaledOuterOutlineWidth - scaledInnerOutlineWidth, paint)

        // Empty or null text shows a small white dot instead of a letter.
        if (markerText.isNullOrEmpty()) {
            paint.color = context.run { ContextCompat.getColor(this, R.color.markup_white) }
            canvas.drawCircle(cx, cy, scaledNoLabelDotRadius.toFloat(), paint)
        } else {
            // The text is non-empty here, so it has a first character, and only that character is
            // drawn.
            val truncatedMarkerText = markerText.substring(0, 1)
            paint.color = context.run { ContextCompat.getColor(this, R.color.markup_white) }
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyph
            // vertically on cy.
            val yText: Float = cy - ((paint.descent() + paint.ascent()) / 2)
            canvas.drawText(
                truncatedMarkerText, cx, yText, paint
            )
        }
        if (!markerLabel.isNullOrEmpty()) {
            paint.color = context.run { ContextCompat.getColor(this, R.color.markup_white) }
            // The ellipsis sits a quarter of the text size below the centre line.
            val yText: Float = cy - ((paint.descent() + paint.ascent()) / 2) + (scaledTextSize / 4)
            canvas.drawText(
                context.run { resources.getString(R.string.ellipsis) }, cx, yText, paint
            )
        }

        val bitmapDrawable = BitmapDrawable(context.resources, bitmap).apply {
            // Bounds match the bitmap size, so the picture symbol is shown at the drawn size.
            setBounds(0, 0, scaledOuterBounds, scaledOuterBounds)
        }
        return PictureMarkerSymbol(bitmapDrawable)
    }

    private fun setActiveGraphic(graphic: Graphic?) {
        val oldActiveGraphic = activeGraphic
        activeGraphic = graphic
        val markerGraphic = markerGraphic
        if (graphic != null) {
            // The raised values of 20 and 19 keep the line just under the marker while both sit
            // above their resting values.
            markerGraphic.zIndex = 20
            lineGraphic?.zIndex = 19
            if (graphic == markerGraphic) {
                // When the marker graphic becomes active, increase the size of the marker
                markerGraphic.symbol = createMarkerSymbol(1.5f)
            } else if (graphic == lineGraphic) {
                // When the line graphic becomes active, increase the line width
                val symbol = ArrowSymbolFactory.createArrowSymbol(color, 4, 36)
                lineGraphic?.symbol = symbol
            }
        } else {
            // Restore the default zIndex
            markerGraphic.zIndex = 10
            lineGraphic?.zIndex = 0
            // The previous active graphic decides which symbol goes back to its resting size.
            if (oldActiveGraphic == markerGraphic) {
                // reset the marker size
                markerGraphic.symbol = createMarkerSymbol(1.0f)
            } else if (oldActiveGraphic == lineGraphic) {
                // reset line width
                lineGraphic?.symbol = ArrowSymbolFactory.createArrowSymbol(color, 2, 12)
            }
        }
    }

    private fun refreshSymbols() {
        // Redraws at scale 1 and publishes to symbolFlow before the same symbol is assigned to the
        // marker graphic.
        markerSymbol.value = createMarkerSymbol(1f)
        markerGraphic.symbol = markerSymbolFlow.value
        // The arrow is rebuilt as well, so a color change also reaches the line.
        lineGraphic?.symbol = ArrowSymbolFactory.createArrowSymbol(color, 2, 12)
    }

    companion object

}
