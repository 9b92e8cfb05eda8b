/*
 * A line markup element. It owns a Polyline and one Graphic tagged with its id, and derives that
 * graphic's symbol from color, arrow and fill state. Every state change ends in refreshSymbol,
 * which rebuilds the symbol, publishes it on symbolFlow and applies it to the graphic. setFilled
 * swaps in a new Graphic whose geometry is the line turned into a polygon, so callers must remove
 * the old graphic before the call and add getGraphics after it, as MarkupLayer does. A drag runs
 * Begin, Changed, End.
 */
package app.markup2;

import android.content.Context;
import android.graphics.Color;

import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.map.MapPointConverter;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import app.encoding.ViewModelScopeKt;

import kotlin.Pair;

public final class PolylineMarkup implements MarkupElement {
    public static final PolylineMarkup.PolylineCompanion Companion = new PolylineMarkup.PolylineCompanion();
    /**
     * Replaced by setFilled, so references to the old graphic go stale after a fill toggle.
     */
    public Graphic graphic;
    /**
     * Current geometry. Each Changed drag step replaces it with a translated copy.
     */
    public Polyline polyline;

    public MarkupColor color;
    public final String id;
    public final MutableStateFlow textState;
    public final StateFlow textFlow;
    public final MutableStateFlow labelState;
    public final StateFlow labelFlow;
    public final MutableStateFlow symbolState;
    public final StateFlow symbolFlow;
    /**
     * When true, createSymbol uses the arrow symbol, even if the shape is also filled.
     */
    public boolean arrowEnabled;
    /**
     * Selects polygon geometry and a fill symbol.
     */
    public boolean filled;
    /**
     * Pointer position from the previous drag event. It is set on Begin and null outside a drag.
     */
    public Point anchor;

    /**
     * createSymbol runs here while arrowEnabled and filled are still false, so it needs
     * ArrowSymbolFactory.contextProvider to be set already, or it throws. The label starts as
     * null.
     */
    public PolylineMarkup(Polyline polyline, MarkupColor color, String text) {
        Intrinsics.checkNotNullParameter(polyline, "polyline");
        Intrinsics.checkNotNullParameter(color, "color");
        String newId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newId, "randomUUID().toString()");
        this.id = newId;
        this.color = color;
        this.textState = StateFlowKt.MutableStateFlow(text);
        this.textFlow = CoroutineLauncher.asStateFlow(this.textState);
        this.labelState = StateFlowKt.MutableStateFlow(null);
        this.labelFlow = CoroutineLauncher.asStateFlow(this.labelState);
        this.symbolState = StateFlowKt.MutableStateFlow(this.createSymbol());
        this.symbolFlow = CoroutineLauncher.asStateFlow(this.symbolState);
        this.polyline = polyline;
        // This attribute lets MarkupLayer.findElement map a tapped graphic back to this element.
        Map attributes = ResultKt.mapOfPair(new Pair<>("markupElementId", this.id));
        Symbol symbol = (Symbol)this.symbolFlow.getValue();
        Graphic newGraphic = new Graphic(toMultipart(polyline, false), attributes, symbol);
        // Z-index 10 while at rest. onDrag raises it to 20 during a drag and restores 10 at End.
        newGraphic.setZIndex(10);
        this.graphic = newGraphic;
    }

    @Override
    public final MarkupColor getColor() {
        return this.color;
    }

    @Override
    public final void setColor(MarkupColor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Setting the same color skips the symbol rebuild.
        if (this.color != value) {
            this.color = value;
            this.refreshSymbol();
        }
    }

    /**
     * With asPolygon false, returns the polyline unchanged. With true, builds a polygon from the
     * first part's vertices only: a line A-B-C becomes a polygon over A, B, C. It returns null
     * when that part has no points.
     */
    public static Multipart toMultipart(Polyline polyline, boolean asPolygon) {
        Multipart multipart = polyline;
        if (asPolygon) {
            Iterable<Point> points = polyline.getParts().get(0).getPoints();
            Point firstPoint = (Point)CollectionUtils.firstOrNull(points);
            if (firstPoint == null) {
                multipart = null;
            } else {
                PolygonBuilder builder = new PolygonBuilder(firstPoint.getSpatialReference());
                builder.addPoints(points);
                multipart = builder.toGeometry();
            }
        }

        return multipart;
    }

    @Override
    public final StateFlow<String> textFlow() {
        return this.textFlow;
    }

    @Override
    public final StateFlow<String> labelFlow() {
        return this.labelFlow;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * The label is not part of the symbol, so no refresh is needed.
     */
    @Override
    public final void setLabel(String value) {
        this.labelState.setValue(value);
    }

    @Override
    public final boolean isArrowEnabled() {
        return this.arrowEnabled;
    }

    @Override
    public final void enableArrow(MapPointConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        arrowEnabled = true;
        refreshSymbol();
    }

    @Override
    public final void disableArrow() {
        arrowEnabled = false;
        refreshSymbol();
    }

    @Override
    public final void setText(String value) {
        MutableStateFlow textState = this.textState;
        // Equal text returns early without rebuilding the symbol.
        if (Intrinsics.areEqual(value, textState.getValue())) {
            return;
        }
        textState.setValue(value);
        refreshSymbol();
    }

    @Override
    public final Graphic getGraphic() {
        return this.graphic;
    }

    @Override
    public final Collection<Graphic> getGraphics() {
        // Builds a new one-element list on each call, so after setFilled it holds the new graphic.
        return (Collection)kotlin.collections.CollectionsKt.listOf(this.graphic);
    }

    @Override
    public final Collection<Graphic> getSelectedGraphics() {
        return (Collection)kotlin.collections.CollectionsKt.listOf(this.graphic);
    }

    @Override
    public final Collection<Graphic> getExtraGraphics() {
        // Always empty, even with the arrow on.
        return (Collection)EmptyList.INSTANCE;
    }

    @Override
    public final StateFlow<Symbol> symbolFlow() {
        return this.symbolFlow;
    }

    @Override
    public final void onDrag(Graphic movingGraphic, Point point, MarkupElement.DragState state) {
        Intrinsics.checkNotNullParameter(movingGraphic, "movingGraphic");
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            case Begin: {
                // Begin draws the moving graphic at width 4, against 2 at rest, using the rest
                // symbol's style. If the arrow factory returns null, the plain createSymbol result
                // is kept.
                Symbol symbol = createSymbol();
                if (symbol instanceof SimpleLineSymbol) {
                    ((SimpleLineSymbol)symbol).setWidth(4);
                } else if (symbol instanceof SimpleFillSymbol) {
                    ((SimpleFillSymbol)symbol).getOutline().setWidth(4);
                } else {
                    Function0<? extends Context> contextProvider = ArrowSymbolFactory.contextProvider;
                    Symbol arrowSymbol = ArrowSymbolFactory.createArrowSymbol(color, 4, 36);
                    if (arrowSymbol != null) {
                        symbol = arrowSymbol;
                    }
                }

                movingGraphic.setSymbol(symbol);
                movingGraphic.setZIndex(20);
                // Begin must come before Changed: Changed reads anchor and fails if it is null.
                anchor = point;
                return;
            }
            case Changed: {
                // Compares references, so it only skips when the same Point object arrives again.
                if (point == anchor) {
                    return;
                }

                Polyline current = polyline;
                // Example: anchor (100, 50) and point (103, 48) give a delta of (3, -2), so vertex
                // (10, 10) moves to (13, 8). anchor then becomes point, so each step moves only by
                // the distance since the previous event.
                double deltaX = point.getX() - anchor.getX();
                double deltaY = point.getY() - anchor.getY();
                PolylineBuilder builder = new PolylineBuilder(current);
                // getPartsAsPoints flattens every part into one collection. After the clear and
                // addPart below, a multi-part line becomes a single part.
                final PointCollection points = new PointCollection(builder.getParts().getPartsAsPoints());

                int i = 0;
                for (int size = points.size(); i < size; ++i) {
                    Point original = points.get(i);
                    double newX = original.getX() + deltaX;
                    double newY = original.getY() + deltaY;

                    // Only x and y are carried over, in the current line's spatial reference.
                    points.set(i, new Point(newX, newY, current.getSpatialReference()));
                }

                builder.getParts().clear();
                builder.addPart(points);
                Polyline moved = builder.toGeometry();
                Intrinsics.checkNotNullExpressionValue(moved, "PolylineBuilder(polyline\u2026           }.toGeometry()");
                polyline = moved;
                // Updates both the owned graphic and the moving graphic, which may be different
                // objects, and keeps the polygon form while filled.
                this.graphic.setGeometry(toMultipart(moved, filled));
                movingGraphic.setGeometry(toMultipart(polyline, filled));
                anchor = point;
                return;
            }
            case End:
                // Restores the rest symbol from symbolFlow, which drag steps never changed.
                movingGraphic.setSymbol((Symbol)symbolFlow.getValue());
                movingGraphic.setZIndex(10);
                anchor = null;
                return;
            default:
        }
    }

    /**
     * Keeps symbolFlow and the graphic's symbol in step; every color, arrow, fill and text change
     * goes through here.
     */
    public final void refreshSymbol() {
        Symbol symbol = this.createSymbol();
        MutableStateFlow symbolState = this.symbolState;
        symbolState.setValue(symbol);
        this.graphic.setSymbol((Symbol)symbolState.getValue());
    }

    public final Symbol createSymbol() {
        Symbol symbol;
        // The arrow symbol is 2 wide with size 12. A null result from the factory throws
        // IllegalStateException.
        if (arrowEnabled) {
            Function0<? extends Context> contextProvider = ArrowSymbolFactory.contextProvider;
            symbol = ArrowSymbolFactory.createArrowSymbol(color, 2, 12);
            if (symbol == null) {
                throw new IllegalStateException("Invalid CIM line symbol!");
            }
        } else {
            Function0 contextProvider = ArrowSymbolFactory.contextProvider;
            // The non-arrow path needs contextProvider to resolve colors from resources, and
            // throws if it was never set.
            if (contextProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requireContext");
                throw null;
            }
            Context context = (Context)contextProvider.invoke();
            SimpleLineSymbol outline = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, MarkupColorsKt.getOutlineColor(color, context), 2.0F);
            if (filled) {
                int fillColor = MarkupColorsKt.getFillColor(color, context);
                // Keeps the fill's red, green and blue channels but sets alpha to 64 of 255, about
                // 25% opacity. For example, 0xFFFF0000 becomes 0x40FF0000.
                int argb = Color.argb(64, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));
                symbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, argb, outline);
            } else {
                symbol = outline;
            }
        }

        return symbol;
    }

    /**
     * Toggling fill also swaps geometry between line and polygon. The symbol is refreshed first so
     * that the new graphic is created with the fill symbol.
     */
    public final void setFilled(boolean value) {
        if (filled == value) {
            return;
        }
        filled = value;
        refreshSymbol();
        Polyline current = polyline;
        Map<String, Object> attributes = graphic.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "graphic.attributes");
        Symbol symbol = (Symbol)symbolFlow.getValue();
        // Reuses the old graphic's attribute map, so markupElementId carries over and findElement
        // still resolves the new graphic.
        Graphic newGraphic = new Graphic(toMultipart(current, value), attributes, symbol);
        newGraphic.setZIndex(10);
        graphic = newGraphic;
    }

    public static final class PolylineCompanion {
    }
}
