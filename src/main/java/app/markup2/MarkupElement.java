/*
 * Contract for one drawable markup shape on a layer. Text, label and symbol are exposed as
 * StateFlows for observers. The shape's graphics are split into its main graphics, the ones to
 * select, and extra ones tied to the arrow state. onDrag receives pointer updates in the DragState
 * order Begin, Changed, End.
 */
package app.markup2;

import app.map.MapPointConverter;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Collection;

import kotlinx.coroutines.flow.StateFlow;

public interface MarkupElement {
    MarkupElement.MarkupElementCompanion Companion = MarkupElement.MarkupElementCompanion.INSTANCE;

    MarkupColor getColor();

    void setColor(MarkupColor color);

    boolean isArrowEnabled();

    void enableArrow(MapPointConverter converter);

    void disableArrow();

    StateFlow<String> textFlow();

    void setText(String text);

    String getId();

    StateFlow<String> labelFlow();

    void setLabel(String label);

    StateFlow<Symbol> symbolFlow();

    Graphic getGraphic();

    /**
     * The graphics MarkupLayer adds to or removes from its overlay when the element is added,
     * removed or refilled.
     */
    Collection<Graphic> getGraphics();

    /**
     * The graphics MarkupLayer marks as selected after an add with selection or after a toggle.
     */
    Collection<Graphic> getSelectedGraphics();

    /**
     * The graphics that exist only while the arrow is on. MarkupLayer removes them before
     * disableArrow and adds them after enableArrow.
     */
    Collection<Graphic> getExtraGraphics();

    /**
     * movingGraphic is the graphic being dragged and point is the current pointer position in map
     * coordinates.
     */
    void onDrag(Graphic movingGraphic, Point point, MarkupElement.DragState state);

    /**
     * A drag sends Begin once, Changed any number of times, then End.
     */
    public static enum DragState {
        Begin,
        Changed,
        End;
    }

    public static final class MarkupElementCompanion {
        public static final MarkupElementCompanion INSTANCE = new MarkupElementCompanion();
    }
}
