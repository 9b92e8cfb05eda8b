/*
 * Holds a map's settings document, which has a version string, collection settings and optional
 * offline, tracking, markup and layer-filter sections, and converts it to and from
 * kotlinx.serialization formats. The nested $serializer reads elements by index into locals and
 * records each one it sees as a bit in seenFields. It then passes the mask and the values to the
 * mask constructor, which rejects input that lacks version or collection and fills defaults for
 * absent optional sections. serialize goes the other way and drops optional sections that hold
 * their default. saveSettings uses that serializer with the default Json instance to write the
 * settings as UTF-8 text into a file in a given folder.
 */
package com.esri.offline;

import app.util2.ContextUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.io.FilesKt;

import app.featureutils.StyleableAttributes;

import java.io.File;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import logging.AppLogger;

import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every field is final and is set only by the mask constructor, so a decoded instance does not
 * change afterwards.
 */
@Serializable
public final class MapSettings {

    /**
     * serializer() on this object returns the single $serializer instance that
     * kotlinx.serialization uses for this class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Required element: decoding fails when the input has no version key.
     */
    public final String version;
    /**
     * Required like version; hashCode dereferences it without a null check.
     */
    public final CollectionSettings collection;
    /**
     * Optional and nullable: null when the key is absent, and left out of the output when null
     * unless the format encodes defaults.
     */
    public final OfflineSettings offline;
    /**
     * Same rules as offline: optional, nullable and null when absent.
     */
    public final TrackingSettings tracking;
    /**
     * Same rules as offline; a present section may still have markup disabled, which is different
     * from null here.
     */
    public final MarkupSettings markup;
    /**
     * Optional but not nullable: an absent key becomes new LayerFiltersSettings(null), and a value
     * equal to that default is omitted when encoding.
     */
    public final LayerFiltersSettings layerFilters;

    /**
     * Element indexes 0 to 5 must agree across the descriptor, childSerializers, serialize,
     * deserialize and the bit positions checked in the mask constructor.
     */
    public static final class $serializer implements GeneratedSerializer<MapSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Six elements. The boolean passed to addElement marks an element as optional, so
            // version and collection are required and the other four may be omitted.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.MapSettings", instance, 6);
            generatedDescriptor.addElement("version", false);
            generatedDescriptor.addElement("collection", false);
            generatedDescriptor.addElement("offline", true);
            generatedDescriptor.addElement("tracking", true);
            generatedDescriptor.addElement("markup", true);
            generatedDescriptor.addElement("layerFilters", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index-aligned with the descriptor. Only the three middle entries are wrapped as
            // nullable, because offline, tracking and markup accept null and layerFilters does
            // not.
            return new KSerializer[]{StringSerializer.INSTANCE, CollectionSettings.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(OfflineSettings.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(TrackingSettings.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarkupSettings.$serializer.INSTANCE), LayerFiltersSettings.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MapSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeStringElement(serialDesc, 0, value.version);
            output.encodeSerializableElement(serialDesc, 1, CollectionSettings.$serializer.INSTANCE, value.collection);
            // A null optional section is written only if the format encodes defaults. With
            // Json.Default, which does not, a null offline section is left out entirely.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.offline != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, OfflineSettings.$serializer.INSTANCE, value.offline);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.tracking != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, TrackingSettings.$serializer.INSTANCE, value.tracking);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.markup != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, MarkupSettings.$serializer.INSTANCE, value.markup);
            }
            // layerFilters is compared with a freshly built default rather than with null, so a
            // value equal to LayerFiltersSettings(null) is skipped in the same way.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(value.layerFilters, new LayerFiltersSettings(null))) {
                output.encodeSerializableElement(serialDesc, 5, LayerFiltersSettings.$serializer.INSTANCE, value.layerFilters);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final MapSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Its result is not used; elements are always read through the index loop below.
            input.decodeSequentially();
            String version = null;
            // Bit i is set when element i is read. For example, input with version, collection and
            // markup gives 1|2|16 = 19.
            int seenFields = 0;
            boolean reading = true;
            CollectionSettings collectionSettings = null;
            OfflineSettings offlineSettings = null;
            TrackingSettings trackingSettings = null;
            MarkupSettings markupSettings = null;
            LayerFiltersSettings layerFiltersSettings = null;
            while (reading) {
                // Returns the next element's index, or -1 (CompositeDecoder.DECODE_DONE) when the
                // object ends.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        version = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The current local is passed as the old value, and a repeated key decodes
                        // again and overwrites it.
                        collectionSettings = (CollectionSettings) input.decodeSerializableElement(serialDesc, 1, CollectionSettings.$serializer.INSTANCE, collectionSettings);
                        seenFields |= 2;
                        break;
                    case 2:
                        offlineSettings = (OfflineSettings) input.decodeNullableSerializableElement(serialDesc, 2, OfflineSettings.$serializer.INSTANCE, offlineSettings);
                        seenFields |= 4;
                        break;
                    case 3:
                        trackingSettings = (TrackingSettings) input.decodeNullableSerializableElement(serialDesc, 3, TrackingSettings.$serializer.INSTANCE, trackingSettings);
                        seenFields |= 8;
                        break;
                    case 4:
                        markupSettings = (MarkupSettings) input.decodeNullableSerializableElement(serialDesc, 4, MarkupSettings.$serializer.INSTANCE, markupSettings);
                        seenFields |= 16;
                        break;
                    case 5:
                        layerFiltersSettings = (LayerFiltersSettings) input.decodeSerializableElement(serialDesc, 5, LayerFiltersSettings.$serializer.INSTANCE, layerFiltersSettings);
                        seenFields |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // Validation and defaulting happen in the constructor. Absent elements arrive there as
            // null and are replaced.
            return new MapSettings(seenFields, version, collectionSettings, offlineSettings, trackingSettings, markupSettings, layerFiltersSettings);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<MapSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Each bit of seenFields marks a property that was present in the decoded input.
    public MapSettings(int seenFields, String version, CollectionSettings collectionSettings, OfflineSettings offlineSettings, TrackingSettings trackingSettings, MarkupSettings markupSettings, LayerFiltersSettings layerFiltersSettings) {
        // Mask 3 covers the bits for version and collection. With seenFields 19, 19 & 3 = 3 and
        // construction goes on. With 18 (collection and markup but no version), 18 & 3 = 2 and the
        // missing-field path is taken.
        if (3 != (seenFields & 3)) {
            ContextUtils.throwMissingFields(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns. Throwing null then raises a
            // NullPointerException, so no partly set instance is returned.
            throw null;
        }
        this.version = version;
        this.collection = collectionSettings;
        // For the optional sections the seen bit decides, not the passed value: a clear bit yields
        // the default even if a value was passed.
        if ((seenFields & 4) == 0) {
            this.offline = null;
        } else {
            this.offline = offlineSettings;
        }
        if ((seenFields & 8) == 0) {
            this.tracking = null;
        } else {
            this.tracking = trackingSettings;
        }
        if ((seenFields & 16) == 0) {
            this.markup = null;
        } else {
            this.markup = markupSettings;
        }
        // Example: seenFields 19 has bit 32 clear, so layerFilters becomes new
        // LayerFiltersSettings(null) rather than null.
        if ((seenFields & 32) == 0) {
            this.layerFilters = new LayerFiltersSettings(null);
        } else {
            this.layerFilters = layerFiltersSettings;
        }
    }

    /**
     * Encodes this object as JSON and writes it to a fixed-name file inside folder, replacing any
     * existing content. Errors are logged and swallowed, so callers get no signal that the write
     * failed.
     */
    public final void saveSettings(File folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        try {
            File settingsFile = FilesKt.resolve(folder, "field-maps-settings.json");
            Json json = Json.Default;
            // The serializer is looked up by type through the Json module and resolves to this
            // class's $serializer. Json.Default does not encode defaults, so null sections and a
            // default layerFilters are left out of the file.
            FilesKt.writeText(settingsFile, json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MapSettings.class)), this), kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            // Catches any Exception, including I/O and serialization failures. The exception
            // itself is not passed to the logger.
            AppLogger.d("Failed to serialize map settings");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSettings)) {
            return false;
        }
        MapSettings mapSettings = (MapSettings) obj;
        if (!Intrinsics.areEqual(this.version, mapSettings.version)) {
            return false;
        }
        // All six fields take part, each compared null-safely.
        if (Intrinsics.areEqual(this.collection, mapSettings.collection) && Intrinsics.areEqual(this.offline, mapSettings.offline) && Intrinsics.areEqual(this.tracking, mapSettings.tracking) && Intrinsics.areEqual(this.markup, mapSettings.markup) && Intrinsics.areEqual(this.layerFilters, mapSettings.layerFilters)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain in field order. version and collection are dereferenced directly
        // because decoding requires them.
        int withCollection = (this.collection.hashCode() + this.version.hashCode() * 31) * 31;
        OfflineSettings offlineSettings = this.offline;
        int withOffline = (withCollection + (offlineSettings == null ? 0 : offlineSettings.hashCode())) * 31;
        TrackingSettings trackingSettings = this.tracking;
        int withTracking = (withOffline + (trackingSettings == null ? 0 : trackingSettings.hashCode())) * 31;
        MarkupSettings markupSettings = this.markup;
        // Markup adds 1 only when it is present and enabled. For non-null markup this is the same
        // value as MarkupSettings.hashCode, so objects that are equal still hash equally.
        return this.layerFilters.hashCode() + ((withTracking + (markupSettings != null && markupSettings.isMarkupEnabled ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MapSettings(version=" + this.version + ", collection=" + this.collection + ", offline=" + this.offline + ", tracking=" + this.tracking + ", markup=" + this.markup + ", layerFilters=" + this.layerFilters + ")";
    }
}
