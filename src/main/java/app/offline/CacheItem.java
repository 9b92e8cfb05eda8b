/*
 * Immutable pairing of a loadable offline resource with its display title, with value equality
 * over both fields so two items for the same resource and title compare and hash alike.
 */
package app.offline;

import com.esri.arcgisruntime.loadable.Loadable;

import kotlin.jvm.internal.Intrinsics;

public final class CacheItem {
    public final Loadable loadable;
    public final String title;

    public CacheItem(Loadable loadable, String title) {
        this.loadable = loadable;
        this.title = title;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly, so a null resource or title makes hashCode throw.
        return (this.loadable.hashCode() * 31) + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(cache=" + this.loadable + ", title=" + this.title + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheItem)) {
            return false;
        }
        CacheItem cacheItem = (CacheItem) other;
        return Intrinsics.areEqual(this.loadable, cacheItem.loadable) && Intrinsics.areEqual(this.title, cacheItem.title);
    }
}
