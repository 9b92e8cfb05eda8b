/*
 * Immutable value that holds recent selectable items, a field label and the view to anchor them
 * to, with equality based on all three.
 */
package app.editing;

import android.view.View;

import app.ui.SelectableItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RecentItemsInfo {
    public final View anchor;
    public final String fieldLabel;
    public final List<SelectableItem> items;

    /**
     * Only anchor is checked for null; the label may be null.
     */
    public RecentItemsInfo(ArrayList arrayList, String str, View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.items = arrayList;
        this.fieldLabel = str;
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentItemsInfo)) {
            return false;
        }
        RecentItemsInfo recentItemsInfo = (RecentItemsInfo) other;
        if (!Intrinsics.areEqual(this.items, recentItemsInfo.items) || !Intrinsics.areEqual(this.fieldLabel, recentItemsInfo.fieldLabel) || !Intrinsics.areEqual(this.anchor, recentItemsInfo.anchor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines items, then label, then anchor, matching the fields equals checks. A
        // null label hashes as 0.
        return this.anchor.hashCode() + (this.items.hashCode() * 31 + (this.fieldLabel == null ? 0 : this.fieldLabel.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "RecentItemsInfo(items=" + this.items + ", fieldLabel=" + this.fieldLabel + ", anchor=" + this.anchor + ")";
    }
}
