/*
 * Value pair of a TrackMyLocationViewModel item and a checked flag. Equality covers both fields,
 * and the constructor rejects a null item.
 */
package app.quavefen;

import kotlin.jvm.internal.Intrinsics;

public final class TrackMyLocationItemCheckedInfo {
    public final TrackMyLocationViewModel item;
    public final boolean checked;
    
    public TrackMyLocationItemCheckedInfo(TrackMyLocationViewModel item, boolean checked) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.checked = checked;
    }
    
    @Override
    public final boolean equals(Object equalTo) {
        if (this == equalTo) {
            return true;
        }
        if (!(equalTo instanceof TrackMyLocationItemCheckedInfo)) {
            return false;
        }
        TrackMyLocationItemCheckedInfo item = (TrackMyLocationItemCheckedInfo) equalTo;
        if (!Intrinsics.areEqual(this.item, item.item)) {
            return false;
        }
        return this.checked == item.checked;
    }
    
    @Override
    public final int hashCode() {
        // Adds 1 for checked or 0 for unchecked to 31 times the item hash, so the same item
        // checked and unchecked hashes to values one apart.
        return (item.hashCode() * 31) + (checked ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "TrackMyLocationItemCheckedInfo(item=" + item + ", checked=" + checked + ")";
    }
}
