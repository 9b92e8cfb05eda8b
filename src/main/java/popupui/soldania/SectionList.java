/*
 * Value type pairing an optional toggle header with a list of items. Equality, hash and text form
 * all use both fields, so two sections with equal headers and equal item lists compare equal and
 * hash alike.
 */
package popupui.soldania;

import java.util.ArrayList;
import java.util.List;

import app.ui.ScopedListItem;
import app.ui.TitledToggleItem;

public final class SectionList {
    public final TitledToggleItem header;
    public final List<ScopedListItem> items;

    public SectionList(TitledToggleItem titledToggleItem, List list) {
        this.header = titledToggleItem;
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionList)) {
            return false;
        }
        SectionList sectionList = (SectionList) obj;
        // areEqual tolerates nulls, so two sections whose headers are both null can still be
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, sectionList.header) || !kotlin.jvm.internal.Intrinsics.areEqual(this.items, sectionList.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TitledToggleItem titledToggleItem = this.header;
        // A null header hashes as 0, but items must be non-null or this line throws
        // NullPointerException.
        return ((titledToggleItem == null ? 0 : titledToggleItem.hashCode()) * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Section(header=" + this.header + ", items=" + this.items + ')';
    }
}
