/*
 * Keeps one process-wide, insertion-ordered set of basemap data items and a LiveData. The
 * LiveData's first value is a copy of the empty set, taken in the static block. Adding to basemaps
 * does not change that value; observers see a change only when a new value is set on the LiveData.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;

import app.offline2.DataItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class BasemapRegistry {
    public static final MutableLiveData<Set<DataItem>> basemapsLiveData;
    /**
     * Same object as basemapsLiveData, exposed without its type argument.
     */
    public static final MutableLiveData basemapsLiveDataView;
    public static final BasemapRegistry INSTANCE;
    public static Set<DataItem> basemaps;

    static {
        INSTANCE = new BasemapRegistry();
        BasemapRegistry.basemaps = new LinkedHashSet<>();
        // The LiveData starts from the value kotlin.collections.CollectionsKt.M0 returns for the empty set.
        MutableLiveData<Set<DataItem>> liveData = new MutableLiveData<>(kotlin.collections.CollectionsKt.toSet(BasemapRegistry.basemaps));
        basemapsLiveData = liveData;
        basemapsLiveDataView = liveData;
    }

    /**
     * Scans the set in order, comparing each item's itemId to id with null-aware equality. An
     * empty set returns false, and a null id matches an item whose itemId is null.
     */
    public static boolean containsBasemap(String id) {
        Set<DataItem> basemaps = BasemapRegistry.basemaps;
        if (!(basemaps instanceof Collection) || !basemaps.isEmpty()) {
            Iterator<DataItem> iterator = basemaps.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!Intrinsics.areEqual(iterator.next().itemId, id));
            return true;
        }
        return false;
    }
}
