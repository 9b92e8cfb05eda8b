/*
 * Holds one markup layer as stored in JSON: a required id, name and list of elements, plus an
 * optional lastEdited number. The nested $serializer reads and writes it with
 * kotlinx.serialization and hands each element to MarkupElementJson's polymorphic serializer;
 * fromJson feeds an org.json object through that serializer. Decoding collects fields into locals
 * and a bit set of seen fields, and the flag-taking constructor then checks that the required
 * fields arrived. Encoding writes the fields in descriptor order and leaves out a null lastEdited
 * unless the format asks for defaults.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.json.JSONObject;

@Serializable
public final class MarkupLayerJson {
    public static final Companion Companion = new Companion();
    /**
     * Required, and checked non-null by the public constructor.
     */
    public final String id;
    public final String name;
    /**
     * Decoded as an ArrayList of points and lines through the polymorphic element serializer, in
     * the order of the JSON array.
     */
    public final Collection<MarkupElementJson> elements;
    /**
     * Optional; null both when the key is absent and when it holds JSON null.
     */
    public final Long lastEdited;

    /**
     * Builds a layer in code; only id is null-checked, and the other values are stored as given.
     */
    public MarkupLayerJson(String id, String name, ArrayList elements, Long lastEdited) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.elements = elements;
        this.lastEdited = lastEdited;
    }

    // Used by the generated serializer; seenFlags marks which fields were present
    public MarkupLayerJson(int seenFlags, String id, String name, Collection elements, Long lastEdited) {
        // Bits 1, 2 and 4 mark id, name and elements, and all three must be set. Example: flags 13
        // (id, elements, lastEdited) gives 13 & 7 = 5, so the helper throws a missing-field error
        // for name.
        if (7 != (seenFlags & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 7, $serializer.INSTANCE.getDescriptor());
            // The helper always throws; this statement only ends the branch so no final field is
            // left unassigned.
            throw null;
        }

        this.id = id;
        this.name = name;
        this.elements = elements;
        // Bit 8 is lastEdited; with flags 7 the field stays null whatever the caller passed.
        if ((seenFlags & 8) == 0) {
            this.lastEdited = null;
        } else {
            this.lastEdited = lastEdited;
        }

    }

    @Override
    public final boolean equals(Object object) {
        String id;
        if (this == object) return true;
        if (!(object instanceof MarkupLayerJson)) return false;
        MarkupLayerJson json = (MarkupLayerJson) object;
        id = json.id;
        // All four fields are compared null-safely with Intrinsics.areEqual. elements uses the
        // collection's own equals, which is order-sensitive for the ArrayList the serializer
        // builds.
        if (!Intrinsics.areEqual(this.id, id)) return false;
        if (!Intrinsics.areEqual(this.name, json.name)) return false;
        if (!Intrinsics.areEqual(this.elements, json.elements)) return false;
        return Intrinsics.areEqual(this.lastEdited, json.lastEdited);
    }

    @Override
    public final int hashCode() {
        // Combines the same fields as equals with factor 31, counting lastEdited as 0 when null.
        // Example: id hash 1, name hash 2, elements hash 3 and no lastEdited give
        // ((1*31+2)*31+3)*31 = 31806.
        Long lastEdited = this.lastEdited;
        return (lastEdited == null ? 0 : lastEdited.hashCode()) + ((this.elements.hashCode() +
            ((this.id.hashCode() * 31 + this.name.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MarkupLayerJson(id=" + this.id + ", name=" + this.name + ", elements=" + this.elements + ", lastEdited=" + this.lastEdited + ")";
    }

    /** Reads one stored layer (id, name, elements, lastEdited) from a JSON object. */
    public static MarkupLayerJson fromJson(JSONObject json) {
        // Round-trips through text: the org.json object is printed and reparsed by kotlinx
        // Json.Default. A missing required key, or an unknown key under the default configuration,
        // surfaces as an exception from here.
        return Json.Default.decodeFromString($serializer.INSTANCE, json.toString());
    }

    public static final class Companion {
        public final KSerializer<MarkupLayerJson> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MarkupLayerJson> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor has four elements. The index each addElement assigns (0 to 3) is the
            // index used by childSerializers, deserialize and serialize, so the order must stay
            // the same.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.esri.fieldmaps.markup.models.json.MarkupLayerJson",
                INSTANCE,
                4
            );
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("elements", false);
            // Only lastEdited is optional, which is why the required mask in the constructor
            // covers just the first three bits.
            serialDescriptor.addElement("lastEdited", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers by descriptor index; lastEdited is wrapped as nullable so a JSON
            // null decodes to null.
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                new ArrayListSerializer<>(MarkupElementJson.Companion.serializer()),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MarkupLayerJson deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // Its result is not used, so decoding always goes through the index loop below, which
            // accepts keys in any order.
            composite.decodeSequentially();
            boolean hasMore = true;
            Object lastEdited = null;
            String id = null;
            String name = null;
            Object elements = null;
            int seen = 0;
            // Loops until the decoder reports -1 (no more elements). A repeated key is decoded
            // again and the later value replaces the earlier one, and each read sets its bit in
            // seen.
            while (hasMore) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    hasMore = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = composite.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The previously decoded list is passed as the old value; the new list comes
                    // from the element serializer.
                    elements = composite.decodeSerializableElement(descriptor2, 2, new ArrayListSerializer<>(MarkupElementJson.Companion.serializer()), elements);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index past 3 is not part of this descriptor and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    lastEdited = composite.decodeNullableSerializableElement(descriptor2, 3, LongSerializer.INSTANCE, lastEdited);
                    seen |= 8;
                }
            }
            composite.endStructure(descriptor2);
            // Hands the seen bits to the checking constructor, which enforces the required fields.
            return new MarkupLayerJson(seen, id, name, (Collection) elements, (Long) lastEdited);
        }

        @Override
        public void serialize(Encoder encoder, MarkupLayerJson value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            Companion companion = MarkupLayerJson.Companion;
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            composite.encodeStringElement(descriptor2, 0, value.id);
            composite.encodeStringElement(descriptor2, 1, value.name);
            composite.encodeSerializableElement(descriptor2, 2, (SerializationStrategy) new ArrayListSerializer<>(MarkupElementJson.Companion.serializer()), value.elements);
            // A null lastEdited is left out unless the format asks for default values. This
            // matches decoding, which yields null for an absent key.
            if (composite.shouldEncodeElementDefault(descriptor2, 3) || value.lastEdited != null) {
                composite.encodeNullableSerializableElement(descriptor2, 3, LongSerializer.INSTANCE, value.lastEdited);
            }
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
