/*
 * Multimap contract whose get returns the ValueCollection for a key, where the key may be null.
 */
package app.codec;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface MultiValueMap<K, V> extends MultimapBase<K, V> {

    ValueCollection get(@NullableDecl Object obj);
}
