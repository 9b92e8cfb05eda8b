/*
 * List row for adding a layer, never selectable or checked; all instances are equal and share one
 * hash code.
 */
package app.markup;

public final class AddLayerItem extends MarkupListItem {
    public AddLayerItem(String title) {
        super(title, false, false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AddLayerItem;
    }

    @Override
    public int hashCode() {
        return AddLayerItem.class.hashCode();
    }
}
