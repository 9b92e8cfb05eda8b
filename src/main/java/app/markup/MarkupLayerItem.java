/*
 * List entry for a markup layer. The title falls back to an empty string when the layer has none,
 * and the item is passed true and isSelected. Equality and hashing use only the layer, so two
 * items for the same layer compare equal even when their selection differs.
 */
package app.markup;

import app.markup2.MarkupLayer;

import kotlin.jvm.internal.Intrinsics;

public final class MarkupLayerItem extends MarkupListItem {
    public final MarkupLayer markupLayer;

    public MarkupLayerItem(MarkupLayer markupLayer, boolean isSelected) {
        super(
                markupLayer.title == null ? "" : markupLayer.title,
                true, isSelected);
        this.markupLayer = markupLayer;
    }

    @Override
    public final boolean equals(Object object) {
        MarkupLayerItem button = null;
        if (object instanceof MarkupLayerItem) {
            button = (MarkupLayerItem) object;
        }
        if (button == null) {
            return false;
        }
        return Intrinsics.areEqual(markupLayer, button.markupLayer);
    }

    @Override
    public int hashCode() {
        return markupLayer.hashCode();
    }
}
