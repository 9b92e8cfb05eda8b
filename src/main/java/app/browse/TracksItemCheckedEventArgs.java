/*
 * Immutable pair of a tracks browse item and its new checked state, with destructuring accessors
 * and value equality over both fields.
 */
package app.browse;

import app.browse2.TracksBrowseItem;

import kotlin.jvm.internal.Intrinsics;

public final class TracksItemCheckedEventArgs {
    public final TracksBrowseItem item;
    public final boolean isChecked;

    public TracksItemCheckedEventArgs(TracksBrowseItem item, boolean isChecked) {
        super();
        this.item = item;
        this.isChecked = isChecked;
    }

    public final TracksBrowseItem component1() {
        return this.item;
    }

    public final boolean component2() {
        return this.isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TracksItemCheckedEventArgs)) {
            return false;
        } else if (!Intrinsics.areEqual(this.item, ((TracksItemCheckedEventArgs) other).item)) {
            return false;
        } else {
            return this.isChecked == ((TracksItemCheckedEventArgs) other).isChecked;
        }
    }

    @Override
    public final int hashCode() {
        int itemHash = this.item.hashCode() * 31;
        int checked = this.isChecked ? 1 : 0;
        // Yields the item hash times 31, plus 1 when checked and 0 otherwise; the conditional maps
        // checked to itself. With an item hash of 5, checked gives 156 and unchecked gives 155.
        // The item must be non-null or hashCode throws.
        return itemHash + (checked != 0 ? 1 : checked);
    }

    @Override
    public final String toString() {
        return "TracksItemCheckedEventArgs(item=" + this.item + ", isChecked=" + this.isChecked + ')';
    }
}
