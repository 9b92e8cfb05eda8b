/*
 * Holds one group of markup elements keyed by id, plus the GraphicsOverlay that draws their
 * graphics. applyAction is the single entry point for edits. It dispatches on the MarkupAction
 * subclass, updates the element table and the overlay together, restores selection where graphics
 * are swapped, and stamps lastModified. findElement maps a tapped graphic back to its element
 * through the markupElementId attribute that elements put on their graphics. The visible flag
 * records the layer's own visibility, which MarkupLayerStore applies when no layer is selected.
 */
package app.markup2;

import analytics.MarkupAnalyticsAction;

import app.map.MapPointConverter;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class MarkupLayer {
    /**
     * Random UUID string when built with the no-argument constructor.
     */
    public final String id;
    /**
     * Nullable. LabelComparator sorts layers by this title and treats null as "".
     */
    public String title;
    /**
     * Element table keyed by MarkupElement.getId. AddAction and RemoveAction keep it in step with
     * the overlay.
     */
    public final HashMap<String, MarkupElement> elementValues;
    public final GraphicsOverlay graphicsOverlay;
    /**
     * Live view of the table's values: it reflects later adds and removes, and its iteration order
     * is not insertion order.
     */
    public final Collection<MarkupElement> elements;
    public boolean visible;
    /**
     * Epoch milliseconds of the last applyAction call. It stays 0 until the first action.
     */
    public long lastModified;

    public MarkupLayer(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.elementValues = new HashMap<>();
        this.graphicsOverlay = new GraphicsOverlay();
        this.elements = this.elementValues.values();
        this.visible = true;
    }

    public MarkupLayer() {
        this(UUID.randomUUID().toString());
    }

    /**
     * Returns null for graphics without a string markupElementId attribute, and for ids not in
     * this layer, such as a graphic from another layer's overlay.
     */
    public final MarkupElement findElement(Graphic graphic) {
        Object elementId = graphic.getAttributes().get("markupElementId");
        return elementId instanceof String ? this.elementValues.get(elementId) : null;
    }

    /**
     * Accepts null and marks the graphics selected without clearing existing selection; the
     * AddAction branch below relies on it.
     */
    public static void selectGraphics(MarkupElement element) {
        if (element != null) {
            Collection<Graphic> selectedGraphics = element.getSelectedGraphics();
            if (selectedGraphics != null) {
                Iterator<Graphic> iterator = selectedGraphics.iterator();

                while (iterator.hasNext()) {
                    Graphic graphic = iterator.next();
                    graphic.setSelected(true);
                }
            }
        }

    }

    public final void applyAction(final MarkupLayer.MarkupAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Extra graphics are removed before disableArrow and added after enableArrow, because the
        // element reports them according to its current arrow state.
        if (action instanceof MarkupAction.ToggleArrowAction) {
            MarkupAction.ToggleArrowAction arrowAction = (MarkupAction.ToggleArrowAction)action;
            MarkupElement markupElement = arrowAction.element;

            if (markupElement.isArrowEnabled()) {
                graphicsOverlay.getGraphics().removeAll(markupElement.getExtraGraphics());
                markupElement.disableArrow();

            }else {
                markupElement.enableArrow(arrowAction.converter);
                graphicsOverlay.getGraphics().addAll(markupElement.getExtraGraphics());
                // Clears the overlay selection and then reselects this element's graphics, so only
                // the toggled element ends up selected.
                graphicsOverlay.clearSelection();

                for (Graphic it : markupElement.getSelectedGraphics()) {
                    it.setSelected(true);
                }

            }

            // Analytics fire only when the arrow was turned on, not when it was turned off.
            if (markupElement.isArrowEnabled()) {
                MarkupAnalyticsAction.Arrow.track();
            }

        } else if (action instanceof MarkupAction.ToggleFillAction) {
            MarkupElement fillElement = ((MarkupAction.ToggleFillAction)action).element;
            // Only PolylineMarkup can be filled. Other element types are ignored, although
            // lastModified is still stamped below.
            PolylineMarkup polylineMarkup = fillElement instanceof PolylineMarkup ? (PolylineMarkup)fillElement : null;
            if (polylineMarkup != null) {
                // The old graphics must be removed first, because setFilled swaps in a new Graphic
                // object; removing after the swap would miss the old one and leave it on the map.
                graphicsOverlay.getGraphics().removeAll(polylineMarkup.getGraphics());
                polylineMarkup.setFilled(!polylineMarkup.filled);
                graphicsOverlay.getGraphics().addAll(polylineMarkup.getGraphics());
                graphicsOverlay.clearSelection();
                Iterator<Graphic> iterator = polylineMarkup.getSelectedGraphics().iterator();

                while (iterator.hasNext()) {
                    Graphic graphic = iterator.next();
                    graphic.setSelected(true);
                }

                if (polylineMarkup.filled) {
                    MarkupAnalyticsAction.Fill.track();
                }

            }
        } else if (action instanceof MarkupAction.AddAction) {
            MarkupAction.AddAction addAction = (MarkupAction.AddAction)action;
            MarkupElement element = addAction.element;
            String elementId = element.getId();
            // put overwrites any table entry with the same id.
            elementValues.put(elementId, element);
            graphicsOverlay.getGraphics().addAll(element.getGraphics());
            // Adding with selection does not clear the overlay's existing selection; the new
            // graphics join it.
            if (addAction.isSelected) {
                selectGraphics(element);
            }

        } else if (action instanceof MarkupAction.RemoveAction) {
            MarkupElement removedElement = ((MarkupAction.RemoveAction)action).element;
            // Removing an element that is not present leaves the table unchanged.
            elementValues.remove(removedElement.getId());
            graphicsOverlay.getGraphics().removeAll(removedElement.getGraphics());
        } else if (action instanceof MarkupAction.ClearAction) {

            // Empties the table, which also empties the elements view, then clears the overlay's
            // graphics and selection.
            elementValues.clear();
            graphicsOverlay.getGraphics().clear();
            graphicsOverlay.clearSelection();
        }

        // Runs after every branch, including actions that changed nothing.
        lastModified = System.currentTimeMillis();
    }

    /**
     * The closed set of edits applyAction understands. Subclasses compare by value, so two actions
     * with equal fields are equal.
     */
    public static abstract class MarkupAction {

        public static final class AddAction extends MarkupAction {
            public final MarkupElement element;
            public final boolean isSelected;

            public AddAction(MarkupElement markupElement, boolean isSelected) {
                Intrinsics.checkNotNullParameter(markupElement, "markupElement");
                this.element = markupElement;
                this.isSelected = isSelected;
            }

            @Override
            public String toString() {
                return "Add(markupElement=" + this.element + ", isSelected=" + this.isSelected + ")";
            }

            @Override
            public int hashCode() {
                // Combines the element hash with the flag: hash h with isSelected true gives h *
                // 31 + 1.
                int result = this.element.hashCode();
                result = result * 31 + (this.isSelected ? 1 : 0);
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MarkupLayer.MarkupAction.AddAction) {
                        MarkupLayer.MarkupAction.AddAction that = (MarkupLayer.MarkupAction.AddAction)other;
                        if (Intrinsics.areEqual(this.element, that.element)) {
                            if (this.isSelected == that.isSelected) {
                                return true;
                            }

                            return false;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Carries no data, so one shared instance serves every clear.
         */
        public static final class ClearAction extends MarkupAction {
            public static final MarkupLayer.MarkupAction.ClearAction INSTANCE = new MarkupLayer.MarkupAction.ClearAction();
        }

        public static final class RemoveAction extends MarkupAction {
            public final MarkupElement element;

            public RemoveAction(MarkupElement markupElement) {
                Intrinsics.checkNotNullParameter(markupElement, "markupElement");
                this.element = markupElement;
            }

            @Override
            public String toString() {
                return "Remove(markupElement=" + this.element + ")";
            }

            @Override
            public int hashCode() {
                return this.element.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MarkupLayer.MarkupAction.RemoveAction) {
                        MarkupLayer.MarkupAction.RemoveAction that = (MarkupLayer.MarkupAction.RemoveAction)other;
                        if (Intrinsics.areEqual(this.element, that.element)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Carries the converter that applyAction hands to enableArrow when turning the arrow on.
         */
        public static final class ToggleArrowAction extends MarkupAction {
            public final MarkupElement element;
            public final MapPointConverter converter;

            public ToggleArrowAction(MarkupElement markupElement, MapPointConverter mapPointConverter) {
                Intrinsics.checkNotNullParameter(markupElement, "markupElement");
                Intrinsics.checkNotNullParameter(mapPointConverter, "mapPointConverter");
                this.element = markupElement;
                this.converter = mapPointConverter;
            }

            @Override
            public String toString() {
                return "ToggleArrow(markupElement=" + this.element + ", mapPointConverter=" + this.converter + ")";
            }

            @Override
            public int hashCode() {
                int result = this.element.hashCode();
                return result * 31 + this.converter.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MarkupLayer.MarkupAction.ToggleArrowAction) {
                        MarkupLayer.MarkupAction.ToggleArrowAction that = (MarkupLayer.MarkupAction.ToggleArrowAction)other;
                        if (Intrinsics.areEqual(this.element, that.element) && Intrinsics.areEqual(this.converter, that.converter)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class ToggleFillAction extends MarkupAction {
            public final MarkupElement element;

            public ToggleFillAction(MarkupElement markupElement) {
                Intrinsics.checkNotNullParameter(markupElement, "markupElement");
                this.element = markupElement;
            }

            @Override
            public String toString() {
                return "ToggleFill(markupElement=" + this.element + ")";
            }

            @Override
            public int hashCode() {
                return this.element.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MarkupLayer.MarkupAction.ToggleFillAction) {
                        MarkupLayer.MarkupAction.ToggleFillAction that = (MarkupLayer.MarkupAction.ToggleFillAction)other;
                        if (Intrinsics.areEqual(this.element, that.element)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
