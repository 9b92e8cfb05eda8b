/*
 * Describes the field a layer search uses (a name, an exact-match flag and an ArcGIS field type)
 * and converts it to and from a kotlinx.serialization format through the nested generated
 * serializer. All three elements are optional. Decoding records which ones appeared in a bitmask,
 * and the four-argument constructor keeps only those and leaves the rest null. The no-argument
 * constructor builds an instance with every field null. The "type" element goes through
 * FieldTypeSerializer, and LayerSearchConfiguration uses this class's serializer for its "field"
 * element.
 */
package com.esri.search;

import app.auth.AuthSettings;

import app.search.FieldTypeSerializer;

import app.featureutils.StyleableAttributes;

import app.util2.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.Field;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class SearchField {

    public static final Companion Companion = new Companion();
    /**
     * Optional "exactMatch" flag; boxed so that an absent value stays null instead of defaulting
     * to false.
     */
    public final Boolean exactMatch;
    public final String name;
    /**
     * ArcGIS runtime field type, read and written by FieldTypeSerializer; null when absent.
     */
    public final Field.Type type;

    public static final class $serializer implements GeneratedSerializer<SearchField> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Every element is registered as optional, which is why the constructor's required
            // mask is 0.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.esri.search.SearchField", $serializer, 3);
            $serialDesc.addElement("name", true);
            $serialDesc.addElement("exactMatch", true);
            $serialDesc.addElement("type", true);
            descriptor = $serialDesc;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // All three serializers are nullable wrappers, in descriptor order: name, exactMatch,
            // type.
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(FieldTypeSerializer.instance)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SearchField deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is ignored: elements are always read by index.
            input.decodeSequentially();
            Object exactMatch = null;
            Object type = null;
            Object name = null;
            boolean decoding = true;
            int seen = 0;
            // Ends at -1. An empty object gives seen = 0 and a SearchField with all fields null,
            // the same state the no-argument constructor builds.
            while (decoding) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    name = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, name);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    exactMatch = input.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, exactMatch);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    // The value from FieldTypeSerializer is cast to Field.Type when the instance
                    // is built below.
                    type = input.decodeNullableSerializableElement(desc, 2, FieldTypeSerializer.instance, type);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.endStructure(desc);
            return new SearchField(seen, (String) name, (Boolean) exactMatch, (Field.Type) type);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SearchField searchField) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(searchField, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Since nothing is required, an all-null SearchField encodes as an empty structure
            // unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || searchField.name != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, searchField.name);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || searchField.exactMatch != null) {
                output.encodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, searchField.exactMatch);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || searchField.type != null) {
                output.encodeNullableSerializableElement(desc, 2, FieldTypeSerializer.instance, searchField.type);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<SearchField> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Builds the all-null instance; equals treats it as equal to one decoded from an empty object.
     */
    public SearchField() {
        this.name = null;
        this.exactMatch = null;
        this.type = null;
    }

    /**
     * seen1 bits follow descriptor order: 1 name, 2 exactMatch, 4 type. A clear bit stores null,
     * whatever argument was passed.
     */
    public SearchField(int seen1, String name, Boolean exactMatch, Field.Type type) {
        // The required mask is 0, so seen1 & 0 is always 0 and this branch never runs.
        if ((seen1 & 0) != 0) {
            ContextUtils.throwMissingFields(seen1, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen1 & 2) == 0) {
            this.exactMatch = null;
        } else {
            this.exactMatch = exactMatch;
        }
        if ((seen1 & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchField)) {
            return false;
        }
        SearchField searchField = (SearchField) other;
        if (!Intrinsics.areEqual(this.name, searchField.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exactMatch, searchField.exactMatch)) {
            return false;
        }
        // type is compared by reference with ==, while name and exactMatch use null-safe equals.
        return this.type == searchField.type;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Uses the same 31-multiplier scheme in equals order with 0 for each null, so the
        // no-argument instance hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.exactMatch;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Field.Type fieldType = this.type;
        return hashCode2 + (fieldType == null ? 0 : fieldType.hashCode());
    }

    @Override
    public final String toString() {
        return "SearchField(name=" + this.name + ", exactMatch=" + this.exactMatch + ", type=" + this.type + ")";
    }
}
