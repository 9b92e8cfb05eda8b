package app.quavefen;

import ce.j_2;

/**
 * Pairs a tracking item with its checked flag, and the item is required to be non-null.
 */
public final class TrackMyLocationItemCheckedInfo {
    public final TrackMyLocationViewModel item;
    public final boolean checked;
    
    public TrackMyLocationItemCheckedInfo(TrackMyLocationViewModel item, boolean checked) {
        j_2.e(item, "item");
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
        if (!j_2.a(this.item, item.item)) {
            return false;
        }
        return this.checked == item.checked;
    }
    
    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier combination, so equal values from equals always hash the
        // same.
        return (item.hashCode() * 31) + (checked ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "TrackMyLocationItemCheckedInfo(item=" + item + ", checked=" + checked + ")";
    }
}
