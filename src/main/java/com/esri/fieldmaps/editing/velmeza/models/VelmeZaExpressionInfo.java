/*
 * Holds one named expression entry (expression text, name, return type and title), all four
 * required strings, and converts it to and from kotlinx.serialization formats. Decoding goes
 * through the nested $serializer. It reads elements in whatever order the decoder yields them,
 * records each one seen as a bit in a mask, and passes the mask with the values to the flagged
 * constructor. That constructor rejects any instance lacking a property. Encoding writes all four
 * strings in descriptor index order. Companion.serializer() hands out the shared serializer
 * instance, and equals, hashCode and toString each cover all four properties.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import app.featureutils.StyleableAttributes;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class VelmeZaExpressionInfo {

    /**
     * Callers obtain the serializer through this object; it returns the shared
     * $serializer.INSTANCE and does not build a new one.
     */
    public static final Companion Companion = new Companion();

    public final String expression;

    public final String name;

    public final String returnType;

    public final String title;

    /**
     * Called by $serializer.deserialize with the mask it built: bits 1, 2, 4 and 8 stand for
     * expression, name, returnType and title. For example, a payload without title gives mask 7,
     * and 7 & 0xf is not 15, so construction stops at the missing-fields call.
     */
    public VelmeZaExpressionInfo(int seenFlags, String expression, String name, String returnType, String title) {
        // All four properties are required: each bit of seenFlags marks one that was present.
        if (15 != (seenFlags & 0xf)) {
            ContextUtils.throwMissingFields(seenFlags, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.expression = expression;
        this.name = name;
        this.returnType = returnType;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VelmeZaExpressionInfo)) {
            return false;
        }

        VelmeZaExpressionInfo info = (VelmeZaExpressionInfo) other;

        String expression = info.expression;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The properties
        // are compared in the same order that hashCode folds them.
        if (!Intrinsics.areEqual(this.expression, expression)) {
            return false;
        } else if (!Intrinsics.areEqual(name, info.name)) {
            return false;
        } else if (!Intrinsics.areEqual(returnType, info.returnType)) {
            return false;
        } else if (!Intrinsics.areEqual(title, info.title)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31 in declaration order, and int overflow wraps
        // silently. If every property hashed to 1, the result would be ((1*31+1)*31+1)*31+1 =
        // 30784. Each field is hashed directly, so this depends on the decoder having supplied
        // non-null strings.
        int hashExpression = expression.hashCode() * 31;
        int hashName = (hashExpression + name.hashCode()) * 31;
        int hashReturnType = (hashName + returnType.hashCode()) * 31;

        return title.hashCode() + hashReturnType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VelmeZaExpressionInfo(expression=")
                .append(expression)
                .append(", name=").append(name)
                .append(", returnType=").append(returnType)
                .append(", title=");

        return builder.append(title).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<VelmeZaExpressionInfo> {

        /**
         * Created once in the static block below, before the descriptor that refers to it is
         * built.
         */
        public static final $serializer INSTANCE;

        public final static SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The four elements are added in index order 0 to 3. These indices must match the
            // switch in deserialize, the encode calls in serialize and the array in
            // childSerializers. Passing false marks every element as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.fieldmaps.editing.velmeza.models.VelmeZaExpressionInfo", instance, 4);
            serialDescriptor.addElement("expression", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("returnType", false);
            serialDescriptor.addElement("title", false);
            descriptor = serialDescriptor;
        }

        @Override
        public VelmeZaExpressionInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            compositeDecoder.decodeSequentially();

            String expression = null;
            String name = null;
            String returnType = null;
            String title = null;

            boolean shouldContinue = true;
            int seenFlags = 0;

            while (shouldContinue) {
                // The loop ends only when decodeElementIndex returns -1, and any index outside 0
                // to 3 raises UnknownFieldException instead of being skipped. A repeated element
                // overwrites the earlier value and sets the same bit again.
                int index = compositeDecoder.decodeElementIndex(descriptor);

                switch (index) {
                    case -1:
                        shouldContinue = false;
                        break;
                    case 0:
                        seenFlags |= 1;
                        expression = compositeDecoder.decodeStringElement(descriptor, 0);
                        break;
                    case 1:
                        seenFlags |= 2;
                        name = compositeDecoder.decodeStringElement(descriptor, 1);
                        break;
                    case 2:
                        seenFlags |= 4;
                        returnType = compositeDecoder.decodeStringElement(descriptor, 2);
                        break;
                    case 3:
                        seenFlags |= 8;
                        title = compositeDecoder.decodeStringElement(descriptor, 3);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the constructor runs its required-property check, so
            // the decoder has consumed the whole object even when that check then fails.
            compositeDecoder.endStructure(descriptor);

            return new VelmeZaExpressionInfo(seenFlags, expression, name, returnType, title);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaExpressionInfo value) {
            VelmeZaExpressionInfo expressionInfo = value;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

            Companion companion = VelmeZaExpressionInfo.Companion;

            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");

            // Every property is written unconditionally, because none of the four has a default
            // that could be omitted.
            compositeEncoder.encodeStringElement(descriptor, 0, expressionInfo.expression);
            compositeEncoder.encodeStringElement(descriptor, 1, expressionInfo.name);
            compositeEncoder.encodeStringElement(descriptor, 2, expressionInfo.returnType);
            compositeEncoder.encodeStringElement(descriptor, 3, expressionInfo.title);

            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in descriptor index order; all four are
            // non-nullable, matching decodeStringElement in deserialize.
            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE
            };
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer<VelmeZaExpressionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
