/*
 * Shows the entries of backingMap.map as a Set and iterates them through a LocationSession. remove
 * checks membership first, then deletes the key from the owner listener's map. It clears the
 * collection that was removed and subtracts its size from the owner's totalSize, so that running
 * count stays in step with the map.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends BaseSetView {
    public final AutoPanModeChangedListener backingMap;

    public EntrySetView2(AutoPanModeChangedListener source) {
        this.backingMap = source;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        Collection collection = this.backingMap.map.entrySet();
        // getClass() acts as a null check: a null entry set throws NullPointerException before the
        // lookup.
        collection.getClass();
        boolean found = false;
        try {
            found = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // entries the collection cannot hold count as absent
        }
        return found;
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator<Map.Entry> iterator() {
        return new LocationSession(this.backingMap);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        // Membership is tested on backingMap.map, but removal acts on owner.map. An entry missing
        // from the first returns false without touching the second.
        if (!contains(obj)) {
            return false;
        }
        CancelRequestListener listener = this.backingMap.owner;
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Map map = listener.map;
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // keys the map cannot hold count as absent
        }
        // The removed value is treated as a Collection. For example, a removed collection of 3
        // items is cleared and totalSize drops by 3. A key already missing from owner.map leaves
        // totalSize as it was but still returns true.
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            listener.totalSize -= size;
        }
        return true;
    }
}
