/*
 * Registry of converter entries grouped under string keys. bindingsFor returns the mutable list
 * for a key, creating it and remembering the key on first use; callers add entries to that list
 * directly. findConverters scans keys in the order they were first registered and collects the
 * distinct target types reachable from a source type. Both methods synchronize on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.options.ResourceDecoder;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList<>();
    public final HashMap listsByKey = new HashMap<>();

    public final synchronized List<ConverterEntry<?, ?>> bindingsFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List list = (List) listsByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listsByKey.put(key, list);
        }
        return list;
    }
    
    public final synchronized ArrayList findConverters(Class sourceType, Class targetType) {
        ArrayList list = new ArrayList();
        for (String key : (ArrayList<String>) keys) {
            List entries = (List) listsByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ConverterEntry entry : (List<ConverterEntry>) entries) {
                // An entry matches when its source type is the given type or a supertype of it,
                // and its target type is the requested type or a subtype of it.
                if (entry.sourceType.isAssignableFrom(sourceType) && targetType.isAssignableFrom(entry.targetType)) {
                    // Duplicate targets are dropped while first-seen order is kept.
                    if (!list.contains(entry.targetType)) {
                        list.add(entry.targetType);
                    }
                }
            }
        }
        return list;
    }
    
    public static final class ConverterEntry<T, R> {
        public final Class<T> sourceType;
        public final Class<R> targetType;
        public final ResourceDecoder<T, R> converter;
        public ConverterEntry(Class<T> sourceType, Class<R> targetType, ResourceDecoder<T, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }
    }
}
