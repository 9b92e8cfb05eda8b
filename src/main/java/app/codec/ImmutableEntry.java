/*
 * Read-only Map.Entry holding a key and value fixed at construction. setValue always throws
 * UnsupportedOperationException.
 */
package app.codec;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableEntry<K, V> extends MapStateSource<K, V> implements Serializable {
    @NullableDecl
    public final K key;
    @NullableDecl
    public final V value;

    /**
     * The value parameter is declared as ValueCollection but stored as V through an unchecked
     * cast. Both arguments may be null.
     */
    public ImmutableEntry(@NullableDecl Object obj, @NullableDecl ValueCollection valueCollection) {
        this.key = (K) obj;
        this.value = (V) valueCollection;
    }

    @Override // java.util.Map.Entry
    @NullableDecl
    public final K getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    @NullableDecl
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}
