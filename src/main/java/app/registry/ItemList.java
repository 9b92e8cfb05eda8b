/*
 * TypeBinding pairs a class with a FileDecoder for it. The outer class exposes only a raw mutable
 * list, with no lookup or locking of its own.
 */
package app.registry;

import java.util.ArrayList;

import image.options.FileDecoder;

public final class ItemList {
    public static final class TypeBinding<T> {
        public final Class<T> type;
        public final FileDecoder<T> factory;

        public TypeBinding(Class<T> type, FileDecoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
    public final ArrayList items = new ArrayList<>();
}
