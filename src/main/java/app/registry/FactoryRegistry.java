/*
 * Holds factory entries in insertion order. findFactory returns the decoder of the first entry
 * whose type is the requested class or a supertype of it, or null when none matches. Lookups
 * synchronize on the registry.
 */
package app.registry;

import java.util.ArrayList;

import image.options.ImageDecoder;

public final class FactoryRegistry {
    public final ArrayList factories = new ArrayList<>();
    
    public static final class FactoryEntry<T> {
        public final Class<T> type;
        public final ImageDecoder<T> factory;
        public FactoryEntry(Class<T> type, ImageDecoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
    
    public final synchronized <Z> ImageDecoder<Z> findFactory(Class<Z> type) {
        int size = factories.size();
        for (int i = 0; i < size; i ++) {
            FactoryEntry entry = (FactoryEntry) factories.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.factory;
            }
        }
        return null;
    }
}
