package app.featureutils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The empty serializer array that generated serializers of classes without type parameters
 * return, under the names their callers use.
 */
public final class StyleableAttributes {
    public static final KSerializer<?>[] serializers = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer<?>[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /**
     * The runtime's extension licence strings. Like the runtime licence key they are left out of
     * the source, so the list is empty and the runtime keeps the licence level of its main key.
     */
    public static java.util.List<String> buildStringTable() {
        return java.util.Collections.emptyList();
    }

    private StyleableAttributes() {
    }
}
