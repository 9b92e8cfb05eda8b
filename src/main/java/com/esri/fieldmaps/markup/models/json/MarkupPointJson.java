/*
 * Describes one point markup element for JSON: a point geometry and an int color that must be
 * present, plus optional label, notes and a second point stored as arrow. Its $serializer is
 * registered with MarkupElementSerializerFactory under the serial name "point", so
 * MarkupLayerJson's element list uses it for point entries. Decoding gathers fields and a bit set
 * of seen keys, and the flag-taking constructor enforces the required ones. Encoding writes
 * optional fields only when they are non-null or when defaults are requested.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Point;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import app.layers2.PointSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class MarkupPointJson extends MarkupElementJson {
    public static final Companion Companion = new Companion();
    /**
     * Required on decode through the mask in the flag-taking constructor; the public constructor
     * stores it as given.
     */
    public final Point geometry;
    public final String label;
    public final String notes;
    public final int color;
    /**
     * An optional point, unlike the Boolean arrow of MarkupLineJson; null when absent or when it
     * holds JSON null.
     */
    public final Point arrow;

    public MarkupPointJson(Point geometry, String label, String notes, int color, Point arrow) {
        this.geometry = geometry;
        this.label = label;
        this.notes = notes;
        this.color = color;
        this.arrow = arrow;
    }

    // Used by the generated serializer; seenFlags marks which fields were present
    public MarkupPointJson(int seenFlags, Point geometry, String label, String notes, int color, Point arrow) {
        super(0);
        // Mask 9 covers bit 1 (geometry) and bit 8 (color). Example: flags 3 (geometry, label)
        // gives 3 & 9 = 1, so the helper throws and reports color as missing.
        if (9 != (seenFlags & 9)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 9, $serializer.INSTANCE.getDescriptor());
            // The helper always throws; this statement only ends the branch.
            throw null;
        }

        this.geometry = geometry;
        // A clear bit for label (2), notes (4) or arrow (16) forces null.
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

    }

    public static final class Companion {
        public final KSerializer<MarkupPointJson> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MarkupPointJson> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name "point" is the type value the element serializer writes and matches.
            // There are five elements, with indices 0 to 4 in this order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("point", INSTANCE, 5);
            serialDescriptor.addElement("geometry", false);
            serialDescriptor.addElement("label", true);
            serialDescriptor.addElement("notes", true);
            serialDescriptor.addElement("color", false);
            serialDescriptor.addElement("arrow", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The same PointSerializer serves the required geometry and, wrapped as nullable, the
            // optional arrow.
            PointSerializer pointSerializer = PointSerializer.instance;
            return new KSerializer[] {
                pointSerializer,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(pointSerializer),
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MarkupPointJson deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // Its result is unused, so decoding always goes through the index loop and keys may
            // come in any order.
            composite.decodeSequentially();
            Object geometry = null;
            boolean hasMore = true;
            Object label = null;
            Object notes = null;
            Object arrow = null;
            int seen = 0;
            int color = 0;
            // Reads until -1; each element sets bit 1 << index in seen, and a repeated key
            // replaces the earlier value.
            while (hasMore) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    hasMore = false;
                } else if (index == 0) {
                    geometry = composite.decodeSerializableElement(descriptor2, 0, PointSerializer.instance, geometry);
                    seen |= 1;
                } else if (index == 1) {
                    label = composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, label);
                    seen |= 2;
                } else if (index == 2) {
                    notes = composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, notes);
                    seen |= 4;
                } else if (index == 3) {
                    // color keeps 0 if absent, but the constructor then throws because bit 8 is
                    // clear.
                    color = composite.decodeIntElement(descriptor2, 3);
                    seen |= 8;
                } else {
                    if (index != 4) {
                        // Indices past 4 are not in the descriptor and abort decoding.
                        throw new UnknownFieldException(index);
                    }
                    // The arrow point takes the nullable path, so JSON null gives null here while
                    // its bit is still set.
                    arrow = composite.decodeNullableSerializableElement(descriptor2, 4, PointSerializer.instance, arrow);
                    seen |= 16;
                }
            }
            composite.endStructure(descriptor2);
            return new MarkupPointJson(seen, (Point) geometry, (String) label, (String) notes, color, (Point) arrow);
        }

        @Override
        public void serialize(Encoder encoder, MarkupPointJson value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            Companion companion = MarkupPointJson.Companion;
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // Geometry and color are always written because decoding requires them.
            composite.encodeSerializableElement(descriptor2, 0, PointSerializer.instance, value.geometry);
            // Optional values are left out when null unless the format asks for defaults.
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || value.label != null) {
                composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.label);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || value.notes != null) {
                composite.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.notes);
            }
            composite.encodeIntElement(descriptor2, 3, value.color);
            if (composite.shouldEncodeElementDefault(descriptor2, 4) || value.arrow != null) {
                composite.encodeNullableSerializableElement(descriptor2, 4, PointSerializer.instance, value.arrow);
            }
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
