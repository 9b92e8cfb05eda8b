/*
 * Value type pairing one toggleable header with the browse items shown beneath it, with equality
 * and hashing over both parts.
 */
package app.browse;

import app.browse2.BrowseItem;
import app.ui.TitledToggleItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BrowseSection
{
    public final TitledToggleItem header;
    public final List<BrowseItem<?>> items;
    
    public BrowseSection(final TitledToggleItem header, final ArrayList items) {
        this.header = header;
        // The list is stored as passed, not copied, so later changes to it show through this
        // section, its equality and its hash.
        this.items = items;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof BrowseSection && Intrinsics.areEqual(this.header, ((BrowseSection)o).header) && Intrinsics.areEqual(this.items, ((BrowseSection)o).items));
    }
    
    @Override
    public final int hashCode() {
        // The header hash is weighted by 31 before the items hash is added; for example header
        // hash 2 and items hash 5 give 2*31+5 = 67.
        return this.items.hashCode() + this.header.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "BrowseSection(header=" + this.header + ", items=" + this.items + ")";
    }
}
