/*
 * Builds and caches one LayerFilter per feature layer, and restores the filter values saved for
 * that layer. getLayerFilter picks the filterable field names either from per-layer field settings
 * (Selected mode) or from every field of the layer's table, then stores the result in filterCache
 * so later calls return it directly. The public fields settings, raldetorConfig and
 * savedFilterManager are read on each call, but saved values are applied only when a filter is
 * first built, so savedFilterManager must be set before that. The nested Serializable classes
 * model the saved state (map id, then per-layer filters, then field/value entries), and the value
 * entries use a JSON-only serializer that tags each value with its type.
 */
package com.esri.mapping.tools.layers;

import app.editing.CoroutineLauncher;



import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.alvevex.Raldetor;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.offline.LayerFilterFieldSetting;
import com.esri.offline.LayerFilterSettings;
import com.esri.offline.LayerFiltersSettings;
import com.esri.offline.LayerFiltersSettingsMode;

import app.portal.FeatureTableKtKt;

import app.layers.LayerFilter;
import app.layers.LayerFilterValue;

import app.alvevex.RaldetorManager;

import app.util.LifecycleWaiter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.settings3.SettingsRepository;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;

import app.account.UserService;

public final class LayerFilterManager {
    /**
     * Read only when a layer's filter is first built and put in filterCache; assigning it
     * afterwards does not change filters already cached.
     */
    public SerializableLayerFilterManager savedFilterManager;

    /**
     * Built from Json.Default with LayerFilterManagerJsonConfig applied, so unknown keys are
     * ignored and lenient parsing is on.
     */
    public final Json json;
    /**
     * Maps a LayerContent key to its LayerFilter. This class only adds entries, so the field list
     * chosen for a layer stays fixed while its entry remains.
     */
    public final LinkedHashMap filterCache;
    public final SettingsRepository userProfile;
    public final RaldetorManager raldetorConfig;
    /**
     * Mutable and read on every getLayerFilter call: the Disabled mode turns filtering off,
     * Selected uses per-layer field lists, and any other mode uses all filterable table fields.
     */
    public LayerFiltersSettings settings;

    /**
     * Throws IllegalArgumentException when no user is signed in, because both the profile and the
     * raldetor config are read from the current user.
     */
    public LayerFilterManager() {
        this.filterCache = new LinkedHashMap<>();
        UserService userService = UserService.INSTANCE;
        // The current user is looked up separately for each of the two fields, and either lookup
        // being null fails construction before any other field is set.
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.userProfile = user.getUserSettings();
        {
            User user1 = UserService.getCurrentUser();
            if (user1 == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            this.raldetorConfig = user1.raldetorManager;
            // Settings start as LayerFiltersSettings(null) until a caller replaces the public
            // field.
            this.settings = new LayerFiltersSettings(null);
            // Copies Json.Default and applies the builder action to the copy.
            this.json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, LayerFilterManagerJsonConfig.INSTANCE);
        }
    }

    /**
     * Returns null for non-feature layers, for feature collection tables, for layers used by
     * alvevex, when filtering is disabled, for layers not yet loaded and when no filterable
     * field remains. Otherwise returns the same cached instance for the same layer.
     */
    public final LayerFilter getLayerFilter(LayerContent layer) {
        RaldetorManager raldetorConfig = this.raldetorConfig;
        List alvevex;
        List raldetorLayers;
        // Raldetor layers are collected fresh on every call, so a change to the raldetor list
        // takes effect without clearing the cache.
        if (raldetorConfig != null && (alvevex = raldetorConfig.alvevex) != null) {
            ArrayList layers = new ArrayList<>();
            raldetorLayers = layers;
            // Each entry is resolved to its feature layer through LifecycleWaiter.getFeatureLayer.
            for (Raldetor raldetor : (Iterable<Raldetor>) alvevex) {
                Layer raldetorLayer = LifecycleWaiter.getFeatureLayer(raldetor);
                // Alvevex whose layer cannot be resolved are skipped.
                if (raldetorLayer != null) {
                    layers.add(raldetorLayer);
                }
            }
        } else {
            raldetorLayers = EmptyList.INSTANCE;
        }

        // Feature collection layers and layers used by alvevex are never filtered
        if (layer instanceof FeatureLayer && this.settings.mode != LayerFiltersSettingsMode.Disabled) {
            FeatureLayer l = (FeatureLayer) layer;
            // The raldetor check uses list contains, so it compares the layer against each
            // resolved raldetor layer.
            if (!(l.getFeatureTable() instanceof FeatureCollectionTable) && !raldetorLayers.contains(layer)) {
                LinkedHashMap cache = this.filterCache;
                // A cache hit is returned before the load status is checked, so a cached filter is
                // returned for its layer whatever that layer's current status.
                LayerFilter cached = (LayerFilter) cache.get(layer);
                if (cached != null) {
                    return cached;
                } else if (l.getLoadStatus() != LoadStatus.LOADED) {
                    return null;
                } else {
                    LayerFiltersSettings settings = this.settings;
                    ArrayList fieldNames;
                    // Per-layer settings are looked up by the layer id; a missing entry or a null
                    // field list gives null field names, and the method then returns null.
                    if (settings.mode == LayerFiltersSettingsMode.Selected) {
                        LayerFilterSettings layerSettings = settings.layers.get(l.getId());
                        if (layerSettings != null && layerSettings.fields != null) {
                            List<LayerFilterFieldSetting> fieldSettings = layerSettings.fields;
                            ArrayList<LayerFilterFieldSetting> enabledSettings = new ArrayList<>();
                            // A setting is kept only if it is flagged enabled and isFilterField
                            // accepts its name for this layer's table; settings order is preserved
                            // in the result.
                            for (LayerFilterFieldSetting setting : fieldSettings) {
                                boolean usable;
                                if (setting.isFilteringEnabled) {
                                    FeatureTable featureTable = l.getFeatureTable();
                                    usable = FeatureTableKtKt.isFilterField(setting.name, featureTable);
                                } else {
                                    usable = false;
                                }
                                if (usable) {
                                    enabledSettings.add(setting);
                                }
                            }
                            // The list is presized to the count of kept settings.
                            fieldNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enabledSettings, 10));
                            for (LayerFilterFieldSetting setting : enabledSettings) {
                                fieldNames.add(setting.name);
                            }
                        } else {
                            fieldNames = null;
                        }
                    } else {
                        // Outside Selected mode every table field is tested with isFilterField and
                        // the accepted names are kept in table field order.
                        List<Field> fields = l.getFeatureTable().getFields();
                        ArrayList<Field> filterableFields = new ArrayList<>();
                        for (Field field : fields) {
                            FeatureTable featureTable = l.getFeatureTable();
                            String name = field.getName();
                            if (FeatureTableKtKt.isFilterField(name, featureTable)) {
                                filterableFields.add(field);
                            }
                        }
                        fieldNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterableFields, 10));
                        for (Field field : filterableFields) {
                            fieldNames.add(field.getName());
                        }
                    }

                    // Null or empty field names give null and cache nothing, so the fields are
                    // recomputed on each later call for that layer.
                    if (fieldNames != null && !fieldNames.isEmpty()) {
                        // The filter starts from the layer's current definition expression and the
                        // chosen field names.
                        LayerFilter filter = new LayerFilter(l, l.getDefinitionExpression(), fieldNames);
                        // The new filter is cached before saved values are applied, so the cached
                        // and returned object is the one that receives them.
                        cache.put(layer, filter);
                        SerializableLayerFilterManager saved = this.savedFilterManager;
                        if (saved != null) {
                            List<SerializableLayerFilter> savedFilters = saved.layerFilters;
                            if (savedFilters != null) {
                                SerializableLayerFilter savedFilter = null;
                                // Only the first saved filter whose layerId equals the layer id is
                                // used.
                                for (SerializableLayerFilter candidate : savedFilters) {
                                    if (Intrinsics.areEqual(candidate.layerId, l.getId())) {
                                        savedFilter = candidate;
                                        break;
                                    }
                                }

                                if (savedFilter != null) {
                                    List<SerializableLayerFilterValue> values = savedFilter.filterValues;
                                    if (values != null) {
                                        // Restore only the saved values whose field is still filterable
                                        ArrayList<SerializableLayerFilterValue> matchingValues = new ArrayList<>();
                                        for (SerializableLayerFilterValue value : values) {
                                            // Example: saved values for fields A and C with field
                                            // names [A, B] restore only A; C is dropped because
                                            // that field is no longer filterable.
                                            if (fieldNames.contains(value.fieldName)) {
                                                matchingValues.add(value);
                                            }
                                        }

                                        // Capacity comes from mapCapacity of the match count and
                                        // is raised to at least 16, so for 3 matches it ends at
                                        // 16.
                                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(matchingValues, 10));
                                        capacity = capacity < 16 ? 16 : capacity;
                                        LinkedHashMap valuesByField = new LinkedHashMap<>(capacity);
                                        // Keyed by field name, so when two saved values share a
                                        // field the later one replaces the earlier one.
                                        for (SerializableLayerFilterValue value : matchingValues) {
                                            valuesByField.put(value.fieldName, new LayerFilterValue(value.value, value.name));
                                        }

                                        // Each restored value is written into the filter's
                                        // filterMap under its field name, replacing any value
                                        // already there.
                                        for (Map.Entry entry : (Set<Map.Entry>) valuesByField.entrySet()) {
                                            String fieldId = (String) entry.getKey();
                                            LayerFilterValue value = (LayerFilterValue) entry.getValue();
                                            Map selected = filter.filterMap;
                                            if (value == null) {
                                                selected.remove(fieldId);
                                            } else {
                                                selected.put(fieldId, value);
                                            }
                                        }

                                        // Runs whenever the saved filter has a non-null value
                                        // list, even if no value matched, so the filter is applied
                                        // and filtersChanged is triggered for it.
                                        filter.applyFilters();
                                        CoroutineLauncher.trigger(filter.filtersChanged);
                                    }
                                }
                            }
                        }

                        return filter;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Saved filter state for one map: its id and the saved filter of each layer.
     */
    @Serializable
    public static final class SerializableLayerFilterManager {
        public static final Companion Companion = new Companion();
        public final String mapId;
        public final List<SerializableLayerFilter> layerFilters;

        /**
         * Used by the generated deserializer. Bit 1 of seen marks mapId and bit 2 marks
         * layerFilters; both are required, so seen = 1 gives 1 & 3 = 1, not 3, and throws a
         * missing-field exception.
         */
        public SerializableLayerFilterManager(int seen, String mapId, List layerFilters) {
            if (3 != (seen & 3)) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.mapId = mapId;
            this.layerFilters = layerFilters;
        }

        /**
         * Direct constructor that sets both fields without any checks.
         */
        public SerializableLayerFilterManager(String mapId, ArrayList layerFilters) {
            this.mapId = mapId;
            this.layerFilters = layerFilters;
        }

        /**
         * Equal when both mapId and layerFilters are equal by Intrinsics.areEqual, which compares
         * the lists element by element.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SerializableLayerFilterManager)) {
                return false;
            }
            SerializableLayerFilterManager other = (SerializableLayerFilterManager) o;
            if (!Intrinsics.areEqual(mapId, other.mapId)) {
                return false;
            }
            if (!Intrinsics.areEqual(layerFilters, other.layerFilters)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines as 31 * mapId hash + layerFilters hash, matching the two fields compared in
            // equals.
            int result = mapId.hashCode() * 31;
            return layerFilters.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "SerializableLayerFilterManager(mapId=" + mapId + ", layerFilters=" + layerFilters + ")";
        }

        public static final class Companion {
            public final KSerializer<SerializableLayerFilterManager> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Serializer for the manager: element 0 is mapId as a string and element 1 is layerFilters
         * as a list encoded with SerializableLayerFilter's serializer.
         */
        public static final class $serializer implements GeneratedSerializer<SerializableLayerFilterManager> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            static {
                // Two elements, both marked non-optional; their names are the keys used in the
                // encoded form.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.mapping.tools.layers.LayerFilterManager.SerializableLayerFilterManager",
                        INSTANCE, 2);
                generatedDescriptor.addElement("mapId", false);
                generatedDescriptor.addElement("layerFilters", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Child serializers in element order, matching the indexes used in deserialize and
                // serialize.
                return new KSerializer[]{StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilter.$serializer.INSTANCE)};
            }

            @Override
            public SerializableLayerFilterManager deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                input.decodeSequentially();
                Object layerFilters = null;
                boolean reading = true;
                int seen = 0;
                String mapId = null;

                while (reading) {
                    // Elements are read by index in a loop until -1, so they can arrive in any
                    // order; an index other than 0 or 1 throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            mapId = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The previous value is passed in, so a repeated element is decoded
                            // with the earlier result as its old value.
                            layerFilters = input.decodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilter.$serializer.INSTANCE), layerFilters);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                input.endStructure(descriptor);
                // The seen bitmask lets the constructor reject input that lacks either element.
                return new SerializableLayerFilterManager(seen, mapId, (List) layerFilters);
            }

            @Override
            public void serialize(Encoder encoder, SerializableLayerFilterManager value) {
                SerialDescriptor descriptor = this.getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
                Companion companion = SerializableLayerFilterManager.Companion;
                // Writes mapId at index 0 and then layerFilters at index 1, the same indexes
                // deserialize reads.
                output.encodeStringElement(descriptor, 0, value.mapId);
                output.encodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilter.$serializer.INSTANCE), value.layerFilters);
                output.endStructure(descriptor);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }
        }
    }

    /**
     * Saved filter values for one layer, matched to a live layer by comparing layerId with the
     * layer's id.
     */
    @Serializable
    public static final class SerializableLayerFilter {
        public static final Companion Companion = new Companion();
        public final String layerId;
        public final List<SerializableLayerFilterValue> filterValues;

        /**
         * Same required-field rule as the manager: bit 1 is layerId and bit 2 is filterValues, and
         * both must be present.
         */
        public SerializableLayerFilter(int seen, String layerId, List filterValues) {
            if (3 != (seen & 3)) {
                kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.layerId = layerId;
            this.filterValues = filterValues;
        }

        /**
         * Direct constructor that sets both fields without any checks.
         */
        public SerializableLayerFilter(String layerId, ArrayList filterValues) {
            this.layerId = layerId;
            this.filterValues = filterValues;
        }

        /**
         * Equal when layerId and filterValues are both equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SerializableLayerFilter)) {
                return false;
            }
            SerializableLayerFilter other = (SerializableLayerFilter) o;
            if (!Intrinsics.areEqual(layerId, other.layerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(filterValues, other.filterValues)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines as 31 * layerId hash + filterValues hash.
            int result = layerId.hashCode() * 31;
            return filterValues.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "SerializableLayerFilter(layerId=" + layerId + ", filterValues=" + filterValues + ")";
        }

        public static final class Companion {
            public final KSerializer<SerializableLayerFilter> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Serializer for one layer's saved filter; its value list is encoded entry by entry with
         * SerializableLayerFilterValueSerializer.
         */
        public static final class $serializer implements GeneratedSerializer<SerializableLayerFilter> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            static {
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.mapping.tools.layers.LayerFilterManager.SerializableLayerFilter",
                        INSTANCE, 2);
                generatedDescriptor.addElement("layerId", false);
                generatedDescriptor.addElement("filterValues", false);
                descriptor = generatedDescriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // The list element serializer is the custom JSON-only one, so encoding a
                // SerializableLayerFilter outside JSON fails at its first value.
                return new KSerializer[]{StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilterValueSerializer.INSTANCE)};
            }

            @Override
            public SerializableLayerFilter deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                input.decodeSequentially();
                Object filterValues = null;
                boolean reading = true;
                int seen = 0;
                String layerId = null;

                while (reading) {
                    // Reads elements by index until -1; index 0 is layerId, 1 is filterValues,
                    // anything else throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            layerId = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            filterValues = input.decodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilterValueSerializer.INSTANCE), filterValues);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                input.endStructure(descriptor);
                // The seen bitmask makes the constructor reject input missing either element.
                return new SerializableLayerFilter(seen, layerId, (List) filterValues);
            }

            @Override
            public void serialize(Encoder encoder, SerializableLayerFilter value) {
                SerialDescriptor descriptor = this.getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
                Companion companion = SerializableLayerFilter.Companion;
                // Writes layerId at index 0 and filterValues at index 1, the indexes deserialize
                // expects.
                output.encodeStringElement(descriptor, 0, value.layerId);
                output.encodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(SerializableLayerFilterValueSerializer.INSTANCE), value.filterValues);
                output.endStructure(descriptor);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }
        }
    }

    /**
     * One saved selection: the filtered field, a display name and the raw value, serialized by
     * SerializableLayerFilterValueSerializer.
     */
    @Serializable(
            with = SerializableLayerFilterValueSerializer.class
    )
    public static final class SerializableLayerFilterValue {
        public static final Companion Companion = new Companion();
        public final String fieldName;
        public final String name;
        public final Object value;

        /**
         * Argument order is (fieldName, value, name), unlike the field order; the deserializer
         * calls it in this order.
         */
        public SerializableLayerFilterValue(String fieldName, Object value, String name) {
            this.fieldName = fieldName;
            this.name = name;
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SerializableLayerFilterValue)) {
                return false;
            }
            SerializableLayerFilterValue other = (SerializableLayerFilterValue) o;
            if (!Intrinsics.areEqual(fieldName, other.fieldName)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is (31 * fieldName hash + name hash) * 31 + value hash, with 0 for a null
            // value.
            int result = fieldName.hashCode() * 31;
            int withName = (result + name.hashCode()) * 31;
            Object value = this.value;
            return withName + (value == null ? 0 : value.hashCode());
        }

        @Override
        public final String toString() {
            return "SerializableLayerFilterValue(fieldName=" + fieldName + ", name=" + name + ", value=" + value + ")";
        }

        public static final class Companion {
            /**
             * Returns the custom serializer, so the type is encoded through it wherever it is
             * serialized by its companion.
             */
            public final KSerializer<SerializableLayerFilterValue> serializer() {
                return SerializableLayerFilterValueSerializer.INSTANCE;
            }
        }
    }

    /**
     * Writes and reads a value entry as a JSON object with fieldName, name, type and value keys,
     * and throws IllegalStateException with any encoder or decoder that is not JSON.
     */
    public static final class SerializableLayerFilterValueSerializer implements KSerializer<SerializableLayerFilterValue> {
        public static final SerializableLayerFilterValueSerializer INSTANCE = new SerializableLayerFilterValueSerializer();

        /**
         * Built with no elements, because the content is written and read as a raw JSON element
         * rather than element by element.
         */
        public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("SerializableLayerFilterValue", new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);

        // The value is written together with a "type" tag: the lowercase simple class name of the value
        @Override
        public final void serialize(Encoder encoder, SerializableLayerFilterValue obj) {
            SerializableLayerFilterValue value = obj;
            JsonEncoder jsonEncoder;
            if (encoder instanceof JsonEncoder) {
                jsonEncoder = (JsonEncoder) encoder;
            } else {
                jsonEncoder = null;
            }

            // Checked before anything is written, so a non-JSON encoder fails with no partial
            // output.
            if (jsonEncoder == null) {
                String message = "Can be serialized only by JSON".toString();
                throw new IllegalStateException(message);
            }

            kotlin.Pair[] entries = new kotlin.Pair[4];
            JsonPrimitive fieldNamePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value.fieldName);
            entries[0] = new kotlin.Pair<>("fieldName", fieldNamePrimitive);
            JsonPrimitive namePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value.name);
            entries[1] = new kotlin.Pair<>("name", namePrimitive);
            Object rawValue = value.value;
            JsonPrimitive typePrimitive;
            if (rawValue == null) {
                typePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) null);
            } else {
                // Example tags: Integer gives integer, Double gives double, String gives string.
                String type = rawValue.getClass().getSimpleName().toLowerCase(Locale.ROOT);
                typePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(type);
            }
            entries[2] = new kotlin.Pair<>("type", typePrimitive);
            JsonPrimitive valuePrimitive;
            // A null value writes JSON null for both type and value.
            if (rawValue == null) {
                valuePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) null);
            } else if (rawValue instanceof Number) {
                valuePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((Number) rawValue);
            } else {
                if (!(rawValue instanceof String)) {
                    String message = "Unable to serialize type: ".concat(rawValue.getClass().getSimpleName()).toString();
                    throw new IllegalStateException(message);
                }
                valuePrimitive = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) rawValue);
            }
            entries[3] = new kotlin.Pair<>("value", valuePrimitive);
            // Keys are written in the order fieldName, name, type, value.
            Map map = MapsKt.mapOf(entries);
            jsonEncoder.encodeJsonElement(new JsonObject(map));
        }

        @Override
        public final SerializableLayerFilterValue deserialize(Decoder decoder) {
            kotlinx.serialization.json.JsonDecoder jsonDecoder;
            if (decoder instanceof kotlinx.serialization.json.JsonDecoder) {
                jsonDecoder = (kotlinx.serialization.json.JsonDecoder) decoder;
            } else {
                jsonDecoder = null;
            }

            if (jsonDecoder == null) {
                throw new IllegalStateException("Can be deserialized only by JSON".toString());
            }

            // Fails if the element is not a JSON object; getValue throws NoSuchElementException
            // when any of the four keys is missing.
            JsonObject json = kotlinx.serialization.json.JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
            String fieldName = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(json, "fieldName")).getContent();
            String name = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(json, "name")).getContent();
            JsonPrimitive typePrimitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(json, "type"));
            String type;
            // A JSON null type leaves the value null whatever the value key holds, matching what
            // serialize writes for a null value.
            if (typePrimitive instanceof JsonNull) {
                type = null;
            } else {
                type = typePrimitive.getContent();
            }
            JsonPrimitive valuePrimitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(json, "value"));
            Object value = null;
            if (type != null) {
                // Type tags match the lowercase simple class names written by serialize
                Locale locale = Locale.ROOT;
                // A boxed Short is written with tag short, the lowercase primitive name, so this
                // branch reads it back as a Short.
                String shortType = short.class.getSimpleName().toLowerCase(locale);
                if (Intrinsics.areEqual(type, shortType)) {
                    value = (short) Integer.parseInt(valuePrimitive.getContent());
                } else {
                    // A boxed Integer is written with tag integer, matched by the next branch; the
                    // primitive name int is also accepted.
                    String intType = int.class.getSimpleName().toLowerCase(locale);
                    if (Intrinsics.areEqual(type, intType)) {
                        value = Integer.parseInt(valuePrimitive.getContent());
                    } else {
                        String integerType = Integer.class.getSimpleName().toLowerCase(locale);
                        if (Intrinsics.areEqual(type, integerType)) {
                            value = Integer.parseInt(valuePrimitive.getContent());
                        } else {
                            // Long values round-trip through the tag long.
                            String longType = long.class.getSimpleName().toLowerCase(locale);
                            if (Intrinsics.areEqual(type, longType)) {
                                value = Long.parseLong(valuePrimitive.getContent());
                            } else {
                                // Float values round-trip through the tag float.
                                String floatType = float.class.getSimpleName().toLowerCase(locale);
                                if (Intrinsics.areEqual(type, floatType)) {
                                    value = Float.parseFloat(valuePrimitive.getContent());
                                } else {
                                    // Double values round-trip through the tag double.
                                    String doubleType = double.class.getSimpleName().toLowerCase(locale);
                                    if (Intrinsics.areEqual(type, doubleType)) {
                                        value = Double.parseDouble(valuePrimitive.getContent());
                                    } else {
                                        // A tag that matches none of the names above, including
                                        // string, throws IllegalStateException naming the tag.
                                        String stringType = String.class.getSimpleName().toLowerCase(locale);
                                        if (!Intrinsics.areEqual(type, stringType)) {
                                            throw new IllegalStateException("Invalid type for value: ".concat(type)
                                                    .toString());
                                        }
                                        // String values keep the primitive's content as written.
                                        value = valuePrimitive.getContent();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The constructor takes value before name, so the arguments are in that order here.
            return new SerializableLayerFilterValue(fieldName, value, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
