/*
 * Immutable value describing a request to bring a list item into view, with flags for whether to
 * scroll to it and whether to give it focus.
 */
package app.editing;

import app.ui.ScopedListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EnsureItemIsVisibleInfo {
    public final ScopedListItem recyclerViewItem;
    public final boolean doScroll;
    public final boolean requestFocus;

    public EnsureItemIsVisibleInfo(ScopedListItem recyclerViewItem, boolean doScroll, boolean requestFocus) {
        // recyclerViewItem must be non-null, because hashCode calls into it without a null check.
        Intrinsics.checkNotNullParameter(recyclerViewItem, "recyclerViewItem");
        this.recyclerViewItem = recyclerViewItem;
        this.doScroll = doScroll;
        this.requestFocus = requestFocus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnsureItemIsVisibleInfo)) return false;

        ScopedListItem o = ((EnsureItemIsVisibleInfo) other).recyclerViewItem;

        // Two requests are equal only when the item and both flags match, so the same item
        // requested with and without focus counts as two different requests.
        if (!Intrinsics.areEqual(recyclerViewItem, o)) return false;
        if (doScroll != ((EnsureItemIsVisibleInfo) other).doScroll) return false;
        return requestFocus == ((EnsureItemIsVisibleInfo) other).requestFocus;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. For an item hash of 7 with doScroll true and
        // requestFocus false this gives (7*31+1)*31+0 = 6758.
        int result = recyclerViewItem.hashCode();
        result = 31 * result + (doScroll ? 1 : 0);
        result = 31 * result + (requestFocus ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnsureItemIsVisibleInfo(recyclerViewItem=").append(recyclerViewItem).append(", doScroll=")
                .append(doScroll).append(", requestFocus=").append(requestFocus).append(")").toString();
    }
}
