/*
 * Immutable value pair of a media item list and the index to start at. Equality, hashing and text
 * are all built from both fields.
 */
package popup.elements;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMediaArgs {
    public final int startIndex;
    public final List<MediaPopupItem> popupMediaElementItems;

    /**
     * The argument order is list first, then index, the reverse of the field declarations.
     */
    public PopupMediaArgs(List items, int startIndex) {
        this.startIndex = startIndex;
        this.popupMediaElementItems = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupMediaArgs)) {
            return false;
        }
        PopupMediaArgs popupMediaArgs = (PopupMediaArgs) other;
        return this.startIndex == popupMediaArgs.startIndex && Intrinsics.areEqual(this.popupMediaElementItems, popupMediaArgs.popupMediaElementItems);
    }

    @Override
    public final int hashCode() {
        // The hash is the list hash plus 31 times the index. For index 2 and a list hash of 10,
        // this gives 72.
        return this.popupMediaElementItems.hashCode() + (Integer.hashCode(this.startIndex) * 31);
    }

    @Override
    public final String toString() {
        return "PopupMediaArgs(startIndex=" + this.startIndex + ", popupMediaElementItems=" + this.popupMediaElementItems + ")";
    }
}
