/*
 * A value object pairing a section header with its row items. Equality compares the header and the
 * list contents. The hash is the items' hash plus 31 times the header's hash, which keeps it
 * consistent with equals.
 */
package app.search2;

import app.ui.TitledToggleItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Section {
    public final TitledToggleItem header;
    public final List<Object> items;

    public Section(TitledToggleItem titledToggleItem, List<? extends Object> list) {
        this.header = titledToggleItem;
        // The list is stored as given, not copied, so later changes by the caller show up here and
        // in equals.
        this.items = (List<Object>) list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Section) {
                Section section = (Section) obj;
                if (Intrinsics.areEqual(this.header, section.header) && Intrinsics.areEqual(this.items, section.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + (this.header.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Section(header=");
        builder.append(this.header);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(')');
        return builder.toString();
    }
}
