package app.registry;

import java.util.ArrayList;

import image.options.d_2;

/**
 * Holds type bindings in insertion order; the item list is raw, so element types are not checked.
 */
public final class ItemList {
    public static final class TypeBinding<T> {
        public final Class<T> type;
        public final d_2<T> factory;

        public TypeBinding(Class<T> type, d_2<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
    public final ArrayList items = new ArrayList<>();
}
