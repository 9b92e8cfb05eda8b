/*
 * Describes one line markup element for JSON: a polyline geometry and an int color that must be
 * present, plus optional label, notes, and arrow and filled flags. Its $serializer is registered
 * with MarkupElementSerializerFactory under the serial name "line", so MarkupLayerJson's element
 * list reaches this code for line entries. Decoding gathers fields and a bit set of seen keys, and
 * the flag-taking constructor checks the required ones and sets to null each optional field whose
 * bit is clear. Encoding writes optional fields only when they are non-null or when the format
 * asks for defaults.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Polyline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import app.layers2.PolylineSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class MarkupLineJson extends MarkupElementJson {
    public static final Companion Companion = new Companion();
    /**
     * Required: the public constructor rejects null, and decoding fails if the key is missing.
     */
    public final Polyline geometry;
    public final String label;
    public final String notes;
    /**
     * Required int with no null form; a missing key makes decoding fail rather than fall back to
     * 0.
     */
    public final int color;
    /**
     * Optional flags; null means the key was absent or held JSON null, and null values are omitted
     * on write unless defaults are requested.
     */
    public final Boolean arrow;
    public final Boolean filled;

    /**
     * Builds a line in code; only geometry is null-checked.
     */
    public MarkupLineJson(Polyline geometry, String label, String notes, int color, Boolean arrow, Boolean filled) {
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.geometry = geometry;
        this.label = label;
        this.notes = notes;
        this.color = color;
        this.arrow = arrow;
        this.filled = filled;
    }

    // Used by the generated serializer; seenFlags marks which fields were present
    public MarkupLineJson(int seenFlags, Polyline geometry, String label, String notes, int color, Boolean arrow, Boolean filled) {
        // The base constructor that takes flags ignores them, so all checks happen here.
        super(0);
        // Mask 9 is bit 1 (geometry) plus bit 8 (color). Example: flags 25 (geometry, color,
        // arrow) gives 25 & 9 = 9, so decoding proceeds with label, notes and filled set to null.
        if (9 != (seenFlags & 9)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 9, $serializer.INSTANCE.getDescriptor());
            // The helper always throws; this line only ends the branch so the final fields need no
            // assignment on it.
            throw null;
        }
        this.geometry = geometry;
        // Bits 2, 4, 16 and 32 match label, notes, arrow and filled; a clear bit forces null
        // whatever the argument holds.
        if ((seenFlags & 2) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
        if ((seenFlags & 4) == 0) {
            this.notes = null;
        } else {
            this.notes = notes;
        }
        this.color = color;
        if ((seenFlags & 16) == 0) {
            this.arrow = null;
        } else {
            this.arrow = arrow;
        }
        if ((seenFlags & 32) == 0) {
            this.filled = null;
        } else {
            this.filled = filled;
        }
    }

    public static final class Companion {
        public final KSerializer<MarkupLineJson> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MarkupLineJson> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name "line", not the class name, is what the polymorphic element
            // serializer writes and matches as the element's type.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("line", INSTANCE, 6);
            serialDescriptor.addElement("geometry", false);
            serialDescriptor.addElement("label", true);
            serialDescriptor.addElement("notes", true);
            serialDescriptor.addElement("color", false);
            serialDescriptor.addElement("arrow", true);
            // Six elements with indices 0 to 5 in this order; childSerializers, deserialize,
            // serialize and the flag bits (1 << index) all depend on it.
            serialDescriptor.addElement("filled", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Geometry goes through PolylineSerializer; the optional elements use nullable
            // wrappers so JSON null decodes to null.
            return new KSerializer[] {
                PolylineSerializer.instance,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MarkupLineJson deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // Its result is ignored, so the index loop below always runs and keys may appear in
            // any order.
            composite.decodeSequentially();
            boolean hasMore = true;
            Object geometry = null;
            Object label = null;
            Object notes = null;
            Object arrow = null;
            Object filled = null;
            int seen = 0;
            int color = 0;
            while (hasMore) {
                int index = composite.decodeElementIndex(descriptor2);
                // Each case sets bit 1 << index in seen; a repeated key is decoded again and the
                // later value wins.
                switch (index) {
                    // -1 means the object has no more elements.
                    case -1:
                        hasMore = false;
                        break;
                    case 0:
                        // The earlier geometry, if any, is passed to PolylineSerializer as the old
                        // value.
                        geometry = composite.decodeSerializableElement(descriptor2, 0, PolylineSerializer.instance, geometry);
                        seen |= 1;
                        break;
                    case 1:
                        label = composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, label);
                        seen |= 2;
                        break;
                    case 2:
                        notes = composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, notes);
                        seen |= 4;
                        break;
                    case 3:
                        // color stays 0 if it is never read, but the constructor then throws
                        // because bit 8 is clear.
                        color = composite.decodeIntElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        arrow = composite.decodeNullableSerializableElement(descriptor2, 4, BooleanSerializer.INSTANCE, arrow);
                        seen |= 16;
                        break;
                    case 5:
                        filled = composite.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, filled);
                        seen |= 32;
                        break;
                    default:
                        // Indices past 5 do not exist in this descriptor and abort decoding.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            // Passes the seen bits so the constructor can reject a missing geometry or color and
            // set absent optionals to null.
            return new MarkupLineJson(seen, (Polyline) geometry, (String) label, (String) notes, color, (Boolean) arrow, (Boolean) filled);
        }

        @Override
        public void serialize(Encoder encoder, MarkupLineJson value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            Companion companion = MarkupLineJson.Companion;
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // geometry and color are always written because decoding requires them.
            composite.encodeSerializableElement(descriptor2, 0, PolylineSerializer.instance, value.geometry);
            // Optional strings and flags are skipped when null unless the format requests
            // defaults, which keeps output symmetric with decoding absent keys as null.
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || value.label != null) {
                composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.label);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || value.notes != null) {
                composite.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.notes);
            }
            composite.encodeIntElement(descriptor2, 3, value.color);
            if (composite.shouldEncodeElementDefault(descriptor2, 4) || value.arrow != null) {
                composite.encodeNullableSerializableElement(descriptor2, 4, BooleanSerializer.INSTANCE, value.arrow);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 5) || value.filled != null) {
                composite.encodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, value.filled);
            }
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
