/*
 * Models a form group: an optional label, description and visibility expression, a list of child
 * elements, and an initial collapsed or expanded state. It is serialized under the name "group".
 * Both constructors give the same defaults (null strings, an empty list and State.Expanded), so a
 * group built with no arguments matches one decoded from an empty structure. The nested
 * $serializer records present elements in a bit mask for the flagged constructor. It decodes and
 * encodes children through VelmeZaElement's serializer and omits values equal to their defaults
 * when writing. The nested State enum carries its own serializer, which maps constants by ordinal.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import app.featureutils.StyleableAttributes;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.collections.EmptyList;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VelmeZaGroup extends VelmeZaElement {

    /**
     * Callers obtain the serializer through this object; it returns the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String description;
    public final String label;
    public final String visibilityExpression;
    /**
     * Defaults to EmptyList.INSTANCE, never null, when the "formElements" element is absent.
     */
    public final List<VelmeZaElement> formElements;
    /**
     * Defaults to Expanded; serialize omits the value when it equals Expanded.
     */
    public final State initialState;

    public VelmeZaGroup() {
        super();
        EmptyList formElements = EmptyList.INSTANCE;
        State initialState = State.Expanded;
        Intrinsics.checkNotNullParameter(initialState, "initialState");

        this.label = null;
        this.description = null;
        this.visibilityExpression = null;
        this.formElements = formElements;
        this.initialState = initialState;
    }

    /**
     * Mask bits follow the descriptor index: 1 label, 2 description, 4 visibilityExpression, 8
     * formElements, 16 initialState, and no bit is required. For example, mask 16 with Collapsed
     * gives null strings, an empty list and a collapsed group.
     */
    public VelmeZaGroup(int seenFlags, String label, String description, String visibilityExpression, List formElements,
                            State initialState) {
        super(0);
        if ((seenFlags & 0) != 0) {
            ContextUtils.throwMissingFields(seenFlags, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        if ((seenFlags & 1) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }

        if ((seenFlags & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }

        if ((seenFlags & 4) == 0) {
            this.visibilityExpression = null;
        } else {
            this.visibilityExpression = visibilityExpression;
        }

        // The empty default is the same EmptyList.INSTANCE that the no-argument constructor uses.
        if ((seenFlags & 8) == 0) {
            this.formElements = EmptyList.INSTANCE;
        } else {
            this.formElements = formElements;
        }

        if ((seenFlags & 16) == 0) {
            this.initialState = State.Expanded;
        } else {
            this.initialState = initialState;
        }
    }

    /**
     * Returns null when "label" was absent or explicitly null.
     */
    @Override
    public final String getLabel() {
        return label;
    }

    /**
     * The constant order is the ordinal written to and read from the encoded form, so reordering
     * Collapsed and Expanded would swap how stored states decode.
     */
    @Serializable
    public enum State {
        Collapsed, Expanded;

        public static final Companion Companion = new Companion();

        public static final class $serializer implements GeneratedSerializer<State> {

            public static final $serializer INSTANCE;

            public final static SerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // Element i names the constant with ordinal i: "collapsed" is 0 and "expanded" is
                // 1. The encoded names are lowercase, unlike the constants.
                PluginGeneratedSerialDescriptor serialDescriptor = new EnumDescriptor("com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup.State", 2);
                serialDescriptor.addElement("collapsed", false);
                serialDescriptor.addElement("expanded", false);
                descriptor = serialDescriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return StyleableAttributes.serializers;
            }

            @Override
            public State deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // decodeEnum yields the index of the matching descriptor element, which then
                // selects the constant. Index 0 gives Collapsed and index 1 gives Expanded.
                return State.values()[decoder.decodeEnum(getDescriptor())];
            }

            @Override
            public void serialize(Encoder encoder, State value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // Writes the ordinal, which the descriptor above maps back to the lowercase
                // element name.
                encoder.encodeEnum(getDescriptor(), value.ordinal());
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // An enum has no element serializers, so the array is empty.
                return new KSerializer[0];
            }

            private $serializer() {
            }
        }

        public static final class Companion {
            public final KSerializer<State> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }


    public static final class $serializer implements GeneratedSerializer<VelmeZaGroup> {

        public static final $serializer INSTANCE;

        public final static SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is "group", and all five elements are marked optional, which matches
            // a constructor that requires none of them.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("group", instance, 5);
            serialDescriptor.addElement("label", true);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("visibilityExpression", true);
            serialDescriptor.addElement("formElements", true);
            serialDescriptor.addElement("initialState", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public VelmeZaGroup deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            compositeDecoder.decodeSequentially();

            Object label = null;
            Object description = null;
            Object visibilityExpression = null;
            Object formElements = null;
            Object initialElement = null;

            boolean shouldContinue = true;
            int seenFlags = 0;

            while (shouldContinue) {
                int index = compositeDecoder.decodeElementIndex(descriptor);

                switch (index) {
                    case -1:
                        shouldContinue = false;
                        break;
                    case 0:
                        seenFlags |= 1;
                        label = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, label);
                        break;
                    case 1:
                        // Here the bit is set after the value is decoded rather than before; the
                        // order makes no difference, because a throwing decode ends the whole
                        // method.
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
                        seenFlags |= 2;
                        break;
                    case 2:
                        visibilityExpression = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, visibilityExpression);
                        seenFlags |= 4;
                        break;
                    case 3:
                        // The element type is VelmeZaElement, which this class and
                        // VelmeZaField both extend. A group's formElements can therefore hold
                        // further groups.
                        formElements = compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(VelmeZaElement.Companion.serializer()), formElements);
                        seenFlags |= 8;
                        break;
                    case 4:
                        // initialState is decoded through State's own serializer, so only the two
                        // descriptor names are accepted.
                        initialElement = compositeDecoder.decodeSerializableElement(descriptor, 4, VelmeZaGroup.State.$serializer.INSTANCE, initialElement);
                        seenFlags |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Each Object holds either null or a value produced by the matching serializer. The
            // constructor substitutes defaults only by mask bit, not by null.
            return new VelmeZaGroup(seenFlags, (String) label, (String) description, (String) visibilityExpression,
                                    (List) formElements, (VelmeZaGroup.State) initialElement);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaGroup value) {
            VelmeZaGroup group = value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(group, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
            VelmeZaGroup.Companion companion = VelmeZaGroup.Companion;

            // Each property is written when the format requests defaults, or when its value
            // differs from the constructor's default (null, the empty list or Expanded). A group
            // at all defaults therefore encodes as an empty structure.
            boolean shouldEncode1 = encoder2.shouldEncodeElementDefault(descriptor, 0);
            String label = group.label;

            if (shouldEncode1 || label != null) {
                encoder2.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, label);
            }

            boolean shouldEncode2 = encoder2.shouldEncodeElementDefault(descriptor, 1);
            String description = group.description;

            if (shouldEncode2 || description != null) {
                encoder2.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
            }

            boolean shouldEncode3 = encoder2.shouldEncodeElementDefault(descriptor, 2);
            String visibilityExpression = group.visibilityExpression;
            if (shouldEncode3 || visibilityExpression != null) {
                encoder2.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, visibilityExpression);
            }

            boolean shouldEncodeFormElements = encoder2.shouldEncodeElementDefault(descriptor, 3);
            List<VelmeZaElement> formElements = group.formElements;

            // A list equal to the EmptyList default is left out and decodes back to EmptyList.INSTANCE.
            if (shouldEncodeFormElements || !Intrinsics.areEqual(formElements, EmptyList.INSTANCE)) {
                encoder2.encodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(VelmeZaElement.Companion.serializer()), formElements);
            }

            boolean shouldEncode4 = encoder2.shouldEncodeElementDefault(descriptor, 4);
            VelmeZaGroup.State initialState = group.initialState;

            // Only Collapsed, or any state when defaults are requested, is written; Expanded is
            // left out and decodes back to Expanded.
            if (shouldEncode4 || !Intrinsics.areEqual(initialState, VelmeZaGroup.State.Expanded)) {
                encoder2.encodeSerializableElement(descriptor, 4, VelmeZaGroup.State.$serializer.INSTANCE, initialState);
            }

            encoder2.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in descriptor index order, using the same list and State serializers as
            // deserialize and serialize.
            return new KSerializer[] {
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                new ArrayListSerializer<>(VelmeZaElement.Companion.serializer()),
                VelmeZaGroup.State.$serializer.INSTANCE
            };
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer<VelmeZaGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
