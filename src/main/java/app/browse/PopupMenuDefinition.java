/*
 * Describes a popup menu: the view it is anchored to and its entries, each a title with an action
 * to run. The definition and its entries are plain values with field-based equality, hashing and
 * text form. Two definitions are therefore equal when their item lists and anchors are equal.
 */
package app.browse;

import android.view.View;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuDefinition {
    public final View anchor;
    public final List<Item> items;

    /**
     * Menu entry whose title and action both take part in equality and hashing.
     */
    public static final class Item {
        public final Function0<Unit> action;
        public final String title;

        public Item(String str, Function0<Unit> function0) {
            this.title = str;
            this.action = function0;
        }

        @Override
        public final int hashCode() {
            return this.action.hashCode() + (this.title.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Item(title=" + this.title + ", action=" + this.action + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            if (!Intrinsics.areEqual((Object) this.title, (Object) item.title)) {
                return false;
            }
            // Actions are compared with equals. Entries built with separately created lambdas
            // compare unequal even when their titles match, unless the action type defines its own
            // equality.
            if (!Intrinsics.areEqual((Object) this.action, (Object) item.action)) {
                return false;
            }
            return true;
        }
    }

    public PopupMenuDefinition(View view, List list) {
        // Only the anchor is null-checked. items is stored as given, without a copy, so later
        // changes to that list show through this definition and change its hash.
        Intrinsics.checkNotNullParameter(view, "anchor");
        this.items = list;
        this.anchor = view;
    }

    @Override
    public final int hashCode() {
        return this.anchor.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PopupMenuDefinition(items=" + this.items + ", anchor=" + this.anchor + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupMenuDefinition)) {
            return false;
        }
        PopupMenuDefinition popupMenuDefinition = (PopupMenuDefinition) obj;
        // List equality is element-wise and order-sensitive, so it relies on Item.equals for each
        // entry.
        if (!Intrinsics.areEqual((Object) this.items, (Object) popupMenuDefinition.items)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.anchor, (Object) popupMenuDefinition.anchor)) {
            return false;
        }
        return true;
    }
}
