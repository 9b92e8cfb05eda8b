/*
 * A titled group of picker items: a header toggle item plus its list, compared, hashed and printed
 * by both fields.
 */
package app.editing;

import app.ui.TitledToggleItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Section {
    public final TitledToggleItem header;
    public final List<Object> items;

    public Section(TitledToggleItem titledToggleItem, List list) {
        Intrinsics.checkNotNullParameter(titledToggleItem, "header");
        this.header = titledToggleItem;
        // The list is stored as given, not copied, and may hold template list items or section
        // messages.
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        return Intrinsics.areEqual(this.header, section.header) && Intrinsics.areEqual(this.items, section.items);
    }

    public final int hashCode() {
        // The hash is the items' hash plus 31 times the header's hash; hashCode needs a non-null
        // items list.
        return this.items.hashCode() + (this.header.hashCode() * 31);
    }

    public final String toString() {
        return "Section(header=" + this.header + ", items=" + this.items + ")";
    }
}
