/*
 * Immutable value pairing a data item with a flag that tells whether the map should be reloaded.
 * It has value-based equality, hashing and text form.
 */
package app.browse;

import app.offline2.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class OpenMapEventArgs {
    public final DataItem dataItem;
    public final boolean reloadMap;

    public OpenMapEventArgs(DataItem dataItem2, boolean z) {
        Intrinsics.checkNotNullParameter(dataItem2, "dataItem");
        this.dataItem = dataItem2;
        this.reloadMap = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMapEventArgs)) {
            return false;
        }
        OpenMapEventArgs openMapEventArgs = (OpenMapEventArgs) obj;
        // Items are compared with equals, so two args wrapping distinct but equal items compare
        // equal.
        if (!Intrinsics.areEqual((Object) this.dataItem, (Object) openMapEventArgs.dataItem)) {
            return false;
        }
        if (this.reloadMap == openMapEventArgs.reloadMap) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.dataItem.hashCode();
        boolean z = this.reloadMap;
        if (z) {
            z = true;
        }
        // The hash is 31 times the item's hash plus 1 when reloadMap is set. For example, an item
        // hashing to h gives h*31+1 with reload and h*31 without.
        return (hashCode * 31) + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OpenMapEventArgs(dataItem=" + this.dataItem + ", reloadMap=" + this.reloadMap + ")";
    }
}
