/*
 * Stores key-value pairs in parallel slot arrays, plus a bucket table whose cells hold 1-based
 * slot numbers, with 0 meaning empty. Each entries element packs the key's hash bits above the
 * table mask with the next slot number of its chain below the mask, so one int serves as both hash
 * check and link. The table stays null until the first put, which sizes everything from the
 * expected size held in metadata. A chain reaching nine nodes moves all pairs into a LinkedHashMap
 * stored in table. From then on the lookup and update methods forward to delegateMap().
 */
package app.codec;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactHashMap<K, V> extends AbstractMap<K, V> implements Serializable {
    /**
     * Sentinel that removeEntry returns for an absent key, so a present key mapped to null can
     * still be told apart.
     */
    public static final Object NOT_FOUND = new Object();
    @NullableDecl
    public transient Object table;
    @NullableDecl
    public transient int[] entries;
    @NullableDecl
    public transient Object[] keys;
    @NullableDecl
    public transient Object[] values;
    // Low 5 bits: table size exponent; upper bits: modification count
    public transient int metadata;
    /**
     * Number of filled slots. Slots 0 to entryCount-1 have no gaps, because moveLastEntry fills
     * each hole on removal.
     */
    public transient int entryCount;
    @NullableDecl
    public transient EntrySetView entrySetView;
    @NullableDecl
    public transient ConfigCollector keySetView;
    @NullableDecl
    public transient BaseSymbolBinding valuesView;

    public CompactHashMap() {
        // Evaluates to 12. Before initialization metadata holds the expected size, not a table
        // exponent, and put reads it to size the arrays.
        this.metadata = Math.min(Math.max(12, 1), 1073741823);
    }

    public final boolean isUninitialized() {
        return table == null;
    }

    @NullableDecl
    public final Map<K, V> delegateMap() {
        Object obj = table;
        if (obj instanceof Map) {
            return (Map<K, V>) obj;
        }
        return null;
    }

    @Override
    public final void clear() {
        // An uninitialized map has nothing to clear and keeps its expected size.
        if (isUninitialized()) {
            return;
        }
        metadata += 32;
        Map map = delegateMap();
        if (map != null) {
            // Stores the size, at least 3, as the new expected size and nulls table. This returns
            // the map to the uninitialized state, so the next put builds fresh arrays instead of
            // reusing the delegate.
            metadata = Math.min(Math.max(size(), 3), 1073741823);
            map.clear();
            table = null;
            entryCount = 0;
            return;
        }
        // The array path keeps the allocated arrays and the table size and zeroes the used slots
        // and every bucket, so refilling needs no new allocation.
        Arrays.fill(keys, 0, entryCount, null);
        Arrays.fill(values, 0, entryCount, null);
        Object obj = table;
        if (obj instanceof byte[]) {
            Arrays.fill((byte[]) obj, (byte) 0);
        } else if (obj instanceof short[]) {
            Arrays.fill((short[]) obj, (short) 0);
        } else {
            Arrays.fill((int[]) obj, 0);
        }
        Arrays.fill(entries, 0, entryCount, 0);
        entryCount = 0;
    }

    @Override
    public final boolean containsKey(@NullableDecl Object obj) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsKey(obj);
        }
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsValue(@NullableDecl Object obj) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsValue(obj);
        }
        // A linear scan over the filled slots, because values are not hashed.
        for (int i = 0; i < entryCount; i++) {
            if (HashTableUtils.equalNullable(obj, values[i])) {
                return true;
            }
        }
        return false;
    }

    // Moves the last entry into the freed slot i and relinks its bucket chain
    public final void moveLastEntry(int i, int i2) {
        // Called before entryCount is decremented, so size() - 1 is the index of the last filled
        // slot.
        int size = size() - 1;
        if (i < size) {
            Object[] objArr = keys;
            Object obj2 = objArr[size];
            objArr[i] = obj2;
            Object[] objArr2 = values;
            objArr2[i] = objArr2[size];
            objArr[size] = null;
            objArr2[size] = null;
            int[] iArr = entries;
            int i3 = iArr[size];
            iArr[i] = i3;
            iArr[size] = 0;
            // Finds the link that points at the moved slot: either the bucket head or a
            // predecessor's next field holds size + 1.
            int spreadHash = CollectionHelpers.spreadHash(obj2) & i2;
            int readEntry = HashTableUtils.readEntry(spreadHash, table);
            // Example: if the last slot 4 (stored as 5) heads its bucket and i is 1, the head is
            // rewritten to 2.
            if (readEntry == size + 1) {
                HashTableUtils.writeEntry(spreadHash, i + 1, table);
                return;
            }
            while (true) {
                int i4 = readEntry - 1;
                int[] iArr2 = entries;
                int i5 = iArr2[i4];
                int i6 = i5 & i2;
                if (i6 == size + 1) {
                    // Replaces the low link bits with i + 1 and keeps the predecessor's stored
                    // hash bits above the mask.
                    iArr2[i4] = ((i + 1) & i2) | (i5 & (~i2));
                    return;
                }
                readEntry = i6;
            }
        } else {
            // The freed slot is already the last one, so it is simply cleared.
            keys[i] = null;
            values[i] = null;
            entries[i] = 0;
        }
    }

    /**
     * Rebuilds the bucket table at capacity i2 and returns the new mask; i is the old mask, i3 the
     * new key's hash and i4 its slot. That slot becomes the first head of its new bucket before
     * rehashing starts. Rehashed entries are prepended ahead of it, so its next link of 0 keeps it
     * a valid tail.
     */
    public final int resizeTable(int i, int i2, int i3, int i4) {
        Object newTable = HashTableUtils.newTable(i2);
        int i5 = i2 - 1;
        if (i4 != 0) {
            HashTableUtils.writeEntry(i3 & i5, i4 + 1, newTable);
        }
        Object obj = table;
        int[] iArr = entries;
        for (int i6 = 0; i6 <= i; i6++) {
            int readEntry = HashTableUtils.readEntry(i6, obj);
            while (readEntry != 0) {
                int i7 = readEntry - 1;
                int i8 = iArr[i7];
                // Recovers the hash bits up to the old mask: the stored bits above it plus the
                // bucket number i6, which equals the hash's low bits.
                int i9 = (i8 & (~i)) | i6;
                int i10 = i9 & i5;
                // Prepends this slot to its new bucket. Its link becomes the old head, and its
                // stored bits become the hash bits above the new mask.
                int readEntry2 = HashTableUtils.readEntry(i10, newTable);
                HashTableUtils.writeEntry(i10, readEntry, newTable);
                iArr[i7] = (readEntry2 & i5) | (i9 & (~i5));
                // The next old link comes from i8, the value read before this slot was rewritten.
                readEntry = i8 & i;
            }
        }
        this.table = newTable;
        // Puts log2 of the new size in the low 5 bits and keeps the modification count. Example:
        // capacity 64 gives mask 63, and 32 - 26 = 6.
        this.metadata = (metadata & (-32)) | (32 - Integer.numberOfLeadingZeros(i5) & 31);
        return i5;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // The view is created on the first call and cached, so repeated calls return the same
        // object.
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            EntrySetView entrySetView2 = new EntrySetView(this);
            this.entrySetView = entrySetView2;
            entrySetView = entrySetView2;
        }
        return (Set<Map.Entry<K, V>>) (Set) entrySetView;
    }

    /**
     * Returns the 0-based slot of the key, or -1. Each node's stored hash bits are compared before
     * equalNullable, which avoids equals calls on nodes whose high bits differ.
     */
    public final int indexOf(@NullableDecl Object obj) {
        if (isUninitialized()) {
            return -1;
        }
        int spreadHash = CollectionHelpers.spreadHash(obj);
        int i = (1 << (metadata & 31)) - 1;
        int readEntry = HashTableUtils.readEntry(spreadHash & i, table);
        if (readEntry != 0) {
            int i2 = ~i;
            int i3 = spreadHash & i2;
            do {
                int i4 = readEntry - 1;
                int i5 = entries[i4];
                if ((i5 & i2) == i3 && HashTableUtils.equalNullable(obj, keys[i4])) {
                    return i4;
                }
                // The low bits give the next 1-based slot; 0 ends the chain.
                readEntry = i5 & i;
            } while (readEntry != 0);
            return -1;
        }
        return -1;
    }

    @NullableDecl
    public final Object removeEntry(@NullableDecl Object obj) {
        if (isUninitialized()) {
            return NOT_FOUND;
        }
        int i = (1 << (metadata & 31)) - 1;
        int removeEntry = HashTableUtils.removeEntry(obj, null, i, table, entries, keys, null);
        // A result of -1 means no slot held the key.
        if (removeEntry == -1) {
            return NOT_FOUND;
        }
        Object obj2 = values[removeEntry];
        // Fills the hole with the last slot before entryCount drops, because moveLastEntry finds
        // that slot through size().
        moveLastEntry(removeEntry, i);
        entryCount--;
        metadata += 32;
        return obj2;
    }

    @Override
    public final V get(@NullableDecl Object obj) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return (V) delegateMap.get(obj);
        }
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            // Absent keys and keys mapped to null both give null; containsKey tells them apart.
            return null;
        }
        return (V) values[indexOf];
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set<K> keySet() {
        ConfigCollector configCollector = this.keySetView;
        if (configCollector == null) {
            ConfigCollector configCollector2 = new ConfigCollector(this);
            this.keySetView = configCollector2;
            return configCollector2;
        }
        return configCollector;
    }

    @Override
    @NullableDecl
    public final V put(@NullableDecl K k, @NullableDecl V v) {
        // The first put allocates storage. Example with the default expected size 12: max is 13,
        // highestOneBit 8 is doubled to 16, so the table gets 16 buckets. The exponent 4 replaces
        // metadata, and the three slot arrays get length 12 from the value i saved before the
        // overwrite.
        if (isUninitialized()) {
            if (!isUninitialized()) {
                throw new IllegalStateException("Arrays already allocated");
            }
            int i = metadata;
            int max = Math.max(i + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            if (max > ((int) (highestOneBit * 1.0d))) {
                highestOneBit += highestOneBit;
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            int max2 = Math.max(4, highestOneBit);
            this.table = HashTableUtils.newTable(max2);
            this.metadata = (this.metadata & (-32)) | (32 - Integer.numberOfLeadingZeros(max2 - 1) & 31);
            this.entries = new int[i];
            this.keys = new Object[i];
            this.values = new Object[i];
        }
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return (V) delegateMap.put(k, v);
        }
        int[] iArr = this.entries;
        Object[] objArr = this.keys;
        Object[] objArr2 = this.values;
        int i2 = this.entryCount;
        int i3 = i2 + 1;
        int spreadHash = CollectionHelpers.spreadHash(k);
        // The mask is the table size minus 1, taken from the exponent in the low 5 bits.
        int i4 = (1 << (this.metadata & 31)) - 1;
        int i5 = spreadHash & i4;
        int readEntry = HashTableUtils.readEntry(i5, this.table);
        if (readEntry == 0) {
            // Links directly while the new count stays within the mask. With 16 buckets the 15th
            // pair is linked and the 16th triggers growth to 64, since tables under 32 buckets
            // grow fourfold and larger ones double.
            if (i3 <= i4) {
                HashTableUtils.writeEntry(i5, i3, this.table);
            } else {
                // resizeTable already links the new slot, so no separate head write is needed.
                i4 = resizeTable(i4, (i4 + 1) * (i4 < 32 ? 4 : 2), spreadHash, i2);
            }
        } else {
            int i6 = ~i4;
            int i7 = spreadHash & i6;
            int i8 = 0;
            while (true) {
                int i9 = readEntry - 1;
                int i10 = iArr[i9];
                // An existing key only has its value replaced. entryCount and the modification
                // count stay unchanged, and the old value is returned.
                if ((i10 & i6) == i7 && HashTableUtils.equalNullable(k, objArr[i9])) {
                    Object obj = objArr2[i9];
                    objArr2[i9] = v;
                    return (V) obj;
                }
                readEntry = i10 & i4;
                // i8 counts the nodes visited; reaching the tail after 9 or more triggers
                // conversion.
                i8++;
                if (readEntry == 0) {
                    if (i8 >= 9) {
                        // Too many collisions in one bucket: switch to a LinkedHashMap
                        int i11 = (1 << (this.metadata & 31)) - 1;
                        // Capacity equals the current bucket count, with load factor 1.0. Pairs
                        // are copied in slot order, which becomes the LinkedHashMap's iteration
                        // order.
                        Map map = new LinkedHashMap(i11 + 1, 1.0f);
                        int indexOf = isEmpty() ? -1 : 0;
                        while (indexOf >= 0) {
                            map.put(this.keys[indexOf], this.values[indexOf]);
                            indexOf++;
                            if (indexOf >= this.entryCount) {
                                indexOf = -1;
                            }
                        }
                        // From here table holds the Map and the slot arrays are released, so the
                        // forwarding methods take over.
                        this.table = map;
                        this.entries = null;
                        this.keys = null;
                        this.values = null;
                        this.metadata += 32;
                        return (V) map.put(k, v);
                    } else if (i3 > i4) {
                        i4 = resizeTable(i4, (i4 + 1) * (i4 < 32 ? 4 : 2), spreadHash, i2);
                    } else {
                        // Appends the new slot as the chain's tail by pointing the last node's
                        // link at i3 while keeping its hash bits.
                        iArr[i9] = (i3 & i4) | (i10 & i6);
                    }
                    break;
                }
            }
        }
        int length = this.entries.length;
        if (i3 > length) {
            // Slot arrays grow by half, at least 1, and the length is made odd. Example: 12
            // becomes 12 + 6 = 18, then 18 | 1 = 19, capped at 1073741823.
            int min = Math.min(1073741823, (length + Math.max(1, length >>> 1)) | 1);
            if (min != length) {
                this.entries = Arrays.copyOf(this.entries, min);
                this.keys = Arrays.copyOf(this.keys, min);
                this.values = Arrays.copyOf(this.values, min);
            }
        }
        // The new slot stores the hash bits above the current mask with a next link of 0, which
        // makes it a tail. It uses i4 after any resize, so the bits match the new mask.
        this.entries[i2] = spreadHash & (~i4);
        this.keys[i2] = k;
        this.values[i2] = v;
        this.entryCount = i3;
        this.metadata += 32;
        return null;
    }

    @Override
    @NullableDecl
    public final V remove(@NullableDecl Object obj) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return (V) delegateMap.remove(obj);
        }
        Object removeEntry = removeEntry(obj);
        // The internal sentinel is turned into null to fit the Map contract.
        if (removeEntry == NOT_FOUND) {
            return null;
        }
        return (V) removeEntry;
    }

    @Override
    public final int size() {
        Map delegateMap = delegateMap();
        // Without a delegate, entryCount is the number of filled slots.
        return delegateMap != null ? delegateMap.size() : this.entryCount;
    }

    @Override
    public final Collection<V> values() {
        BaseSymbolBinding baseSymbolBinding = this.valuesView;
        if (baseSymbolBinding == null) {
            BaseSymbolBinding baseSymbolBinding2 = new BaseSymbolBinding(this);
            this.valuesView = baseSymbolBinding2;
            return baseSymbolBinding2;
        }
        return baseSymbolBinding;
    }
}
