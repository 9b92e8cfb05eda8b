/*
 * Holds three copy flags, for attributes, geometry and both together, as an immutable value that
 * kotlinx.serialization reads and writes through the nested $serializer. deserialize reads the
 * flags by element index in any order and tracks the ones seen in a three-bit mask. It passes that
 * mask to the constructor, which fails unless all three arrived. serialize always writes the three
 * flags in index order, and equals, hashCode and toString use the same fields.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;



import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import app.util2.ContextUtils;

@Serializable
public final class CopySettings {

    /**
     * Exposes serializer(), which returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final boolean isCopyAttributesEnabled;

    public final boolean isCopyGeometryEnabled;

    public final boolean isCopyGeometryAndAttributesEnabled;

    public static final class Companion {
        public final KSerializer<CopySettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bits 1, 2 and 4 stand for indices 0, 1 and 2. For example, seen 5 (geometry missing) gives 5
     * & 7 = 5, not 7, so construction throws. throw null only ends the branch without assigning
     * the fields.
     */
    public CopySettings(int seen, boolean isCopyAttributesEnabled, boolean isCopyGeometryEnabled, boolean isCopyGeometryAndAttributesEnabled) {
        // all three fields are required
        if (7 != (seen & 7)) {
            ContextUtils.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isCopyAttributesEnabled = isCopyAttributesEnabled;
        this.isCopyGeometryEnabled = isCopyGeometryEnabled;
        this.isCopyGeometryAndAttributesEnabled = isCopyGeometryAndAttributesEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CopySettings)) {
            return false;
        }
        CopySettings settings = (CopySettings) o;
        boolean x = settings.isCopyAttributesEnabled;
        // Flags are compared in declaration order, and the first difference returns false.
        if (isCopyAttributesEnabled != x) {
            return false;
        }

        if (isCopyGeometryEnabled != settings.isCopyGeometryEnabled) {
            return false;
        }
        return isCopyGeometryAndAttributesEnabled == settings.isCopyGeometryAndAttributesEnabled;
    }

    @Override
    public final int hashCode() {
        int attributesHash = isCopyAttributesEnabled ? 1 : 0;
        int geometryHash = isCopyGeometryEnabled ? 1 : 0;
        int geometryAndAttributesHash = isCopyGeometryAndAttributesEnabled ? 1 : 0;

        // Folds the flags as 1 or 0 with multiplier 31; for example true, false, true gives ((1 *
        // 31 + 0) * 31) + 1 = 962.
        return (geometryAndAttributesHash + ((geometryHash + (attributesHash * 31)) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CopySettings(isCopyAttributesEnabled=");
        sb.append(isCopyAttributesEnabled);
        sb.append(", isCopyGeometryEnabled=");
        sb.append(isCopyGeometryEnabled);
        sb.append(", isCopyGeometryAndAttributesEnabled=");
        // Output looks like CopySettings(isCopyAttributesEnabled=true,
        // isCopyGeometryEnabled=false, isCopyGeometryAndAttributesEnabled=true).
        return sb.append(isCopyGeometryAndAttributesEnabled).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<CopySettings> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 3 is the element count. The index of each addElement below is the index deserialize
            // branches on and serialize writes, and false makes each element required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.CopySettings", serializer, 3);
            serialDescriptor.addElement("isCopyAttributesEnabled", false);
            serialDescriptor.addElement("isCopyGeometryEnabled", false);
            serialDescriptor.addElement("isCopyGeometryAndAttributesEnabled", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // One BooleanSerializer per element, in index order.
            return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer};
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final CopySettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not read; the loop below reads elements by index in whatever order
            // they come.
            compositeDecoder.decodeSequentially();
            boolean decodeCollectionSize = true;
            boolean copyAttributes = false;
            boolean copyGeometry = false;
            boolean copyGeometryAndAttributes = false;
            int i = 0;
            while (decodeCollectionSize) {
                // -1 ends the loop. Index 2 sets bit 4, index 1 sets bit 2 and index 0 sets bit 1,
                // while any other index throws UnknownFieldException. A repeated key overwrites
                // its local.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            copyGeometryAndAttributes = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                            i |= 4;
                        } else {
                            copyGeometry = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                            i |= 2;
                        }
                    } else {
                        copyAttributes = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    decodeCollectionSize = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A missing flag leaves its local false, but its clear bit makes the constructor throw
            // instead of accepting that false.
            return new CopySettings(i, copyAttributes, copyGeometry, copyGeometryAndAttributes);
        }


        @Override
        public final void serialize(Encoder encoder, CopySettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // No default checks are needed, since none of the elements is optional.
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, value.isCopyAttributesEnabled);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, value.isCopyGeometryEnabled);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, value.isCopyGeometryAndAttributesEnabled);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared array from StyleableAttributes; CopySettings declares no type
            // parameters.
            return StyleableAttributes.serializers;
        }
    }
}
