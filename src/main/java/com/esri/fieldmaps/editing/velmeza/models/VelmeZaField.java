/*
 * Models a form field element. Its one required property is fieldName; nine optional ones cover
 * label, description, visibility, input type, editability, hint and expression names. The nested
 * $serializer decodes elements in any order, records each present one as a bit in a mask, and
 * hands mask and values to the flagged constructor. That constructor enforces fieldName and
 * replaces every absent property with its default: null for the strings, a
 * VelmeZaInputTypeTextBox(0) for inputType, and TRUE for isEditable. serialize compares each
 * optional value with that same default and leaves it out unless the format asks for defaults, so
 * an object decoded from a sparse payload re-encodes to the same sparse shape. equals, hashCode
 * and toString cover all ten properties in descriptor order.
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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VelmeZaField extends VelmeZaElement {

    /**
     * Callers obtain the serializer through this object; it returns the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();


    /**
     * Not null after decoding. An absent element gets the text-box default, and a present one is
     * decoded with a non-nullable serializer; hashCode calls inputType.hashCode() without a null
     * check.
     */
    public final VelmeZaInputType inputType;

    /**
     * Becomes TRUE when the "editable" element is absent, but an explicit null in the payload is
     * kept as null. The property therefore has three possible states: TRUE, FALSE and null.
     */
    public final Boolean isEditable;

    public final String description;

    /**
     * The encoded element names differ from these property names. editableExpressionName is stored
     * under "editableExpression", requiredExpressionName under "requiredExpression",
     * valueExpressionName under "valueExpression", and isEditable under "editable".
     */
    public final String editableExpressionName;

    public final String label;

    public final String valueExpressionName;

    public final String requiredExpressionName;

    /**
     * The only required property. decodeStringElement supplies it as a non-null String, and
     * hashCode hashes it directly.
     */
    public final String fieldName;

    public final String visibilityExpression;

    public final String hint;

    /**
     * Mask bits follow the descriptor index: 1 label, 2 description, 4 visibilityExpression, 8
     * fieldName, 16 inputType, 32 editable, 64 requiredExpression, 128 hint, 256
     * editableExpression, 512 valueExpression. For example, mask 8|32 = 40 with editable FALSE
     * gives a field whose isEditable is FALSE and whose other optional properties take their
     * defaults.
     */
    public VelmeZaField(
            int seenFlags, String label, String description, String visibilityExpression,
            String fieldName, VelmeZaInputType inputType, Boolean editable,
            String requiredExpression, String hint, String editableExpressionName,
            String valueExpressionName) {

        super(0);
        // Only fieldName (bit 8) is required; a missing bit selects the property's default.
        if (8 != (seenFlags & 8)) {
            ContextUtils.throwMissingFields(seenFlags, 8, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        // Each shouldLoadN is true when the element at descriptor index N-1 was absent. In that
        // case the argument passed for it is ignored and the default is assigned instead. Index 3
        // has no flag because fieldName is required.
        boolean shouldLoad1 = (seenFlags & 1) == 0;
        boolean shouldLoad2 = (seenFlags & 2) == 0;
        boolean shouldLoad3 = (seenFlags & 4) == 0;
        boolean shouldLoad5 = (seenFlags & 16) == 0;
        boolean shouldLoad6 = (seenFlags & 32) == 0;
        boolean shouldLoad7 = (seenFlags & 64) == 0;
        boolean shouldLoad8 = (seenFlags & 128) == 0;
        boolean shouldLoad9 = (seenFlags & 256) == 0;
        boolean shouldLoad10 = (seenFlags & 512) == 0;

        if (shouldLoad1) {
            this.label = null;
        } else {
            this.label = label;
        }

        if (shouldLoad2) {
            this.description = null;
        } else {
            this.description = description;
        }

        if (shouldLoad3) {
            this.visibilityExpression = null;
        } else {
            this.visibilityExpression = visibilityExpression;
        }

        // Assigned without a flag test because the check above has already guaranteed that bit 8
        // is set.
        this.fieldName = fieldName;

        if (shouldLoad5) {
            // An absent inputType becomes a new VelmeZaInputTypeTextBox(0). This is the same
            // value serialize compares against before leaving the property out.
            this.inputType = new VelmeZaInputTypeTextBox(0);
        } else {
            this.inputType = inputType;
        }


        // The TRUE default here is the value serialize compares against, so an absent "editable"
        // round-trips as absent.
        if (shouldLoad6) {
            this.isEditable = Boolean.TRUE;
        } else {
            this.isEditable = editable;
        }

        if (shouldLoad7) {
            this.requiredExpressionName = null;
        } else {
            this.requiredExpressionName = requiredExpression;
        }

        if (shouldLoad8) {
            this.hint = null;
        } else {
            this.hint = hint;
        }

        if (shouldLoad9) {
            this.editableExpressionName = null;
        } else {
            this.editableExpressionName = editableExpressionName;
        }

        if (shouldLoad10) {
            this.valueExpressionName = null;
        } else {
            this.valueExpressionName = valueExpressionName;
        }
    }

    /**
     * May return null, either because "label" was absent or because it was present with an
     * explicit null.
     */
    @Override
    public final String getLabel() {
        return label;
    }

    /**
     * Exposes the property read from the "valueExpression" element; it is null when that element
     * was absent.
     */
    public final String getValueExpressionName() {
        return valueExpressionName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VelmeZaField)) {
            return false;
        }

        VelmeZaField field = (VelmeZaField) other;

        String label = field.label;

        // All ten properties are compared with areEqual in descriptor order. inputType equality
        // depends on VelmeZaInputType's own equals, which is also what serialize uses to detect
        // its default.
        if (!Intrinsics.areEqual(this.label, label)) {
            return false;
        } else if (!Intrinsics.areEqual(description, field.description)) {
            return false;
        } else if (!Intrinsics.areEqual(visibilityExpression, field.visibilityExpression)) {
            return false;
        } else if (!Intrinsics.areEqual(fieldName, field.fieldName)) {
            return false;
        } else if (!Intrinsics.areEqual(inputType, field.inputType)) {
            return false;
        } else if (!Intrinsics.areEqual(isEditable, field.isEditable)) {
            return false;
        } else if (!Intrinsics.areEqual(requiredExpressionName, field.requiredExpressionName)) {
            return false;
        } else if (!Intrinsics.areEqual(hint, field.hint)) {
            return false;
        } else if (!Intrinsics.areEqual(editableExpressionName, field.editableExpressionName)) {
            return false;
        } else if (!Intrinsics.areEqual(valueExpressionName, field.valueExpressionName)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold as the other models. Each nullable property
        // contributes 0 when null, while fieldName and inputType are hashed directly. For example,
        // a null label and a description hashing to 5 give (0*31+5)*31 = 155 before
        // visibilityExpression is added.
        String label = this.label;
        int result;

        if (label == null) {
            result = 0;
        } else {
            result = label.hashCode();
        }

        int labelHash = result * 31;
        String description = this.description;
        int descriptionHash;

        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }

        result = (labelHash + descriptionHash) * 31;
        String visibilityExpression = this.visibilityExpression;
        int visibilityExpressionHash;

        if (visibilityExpression == null) {
            visibilityExpressionHash = 0;
        } else {
            visibilityExpressionHash = visibilityExpression.hashCode();
        }

        // fieldName is folded in between visibilityExpression and inputType, keeping the
        // descriptor's index order.
        int hashFieldName = ((result + visibilityExpressionHash) * 31 + fieldName.hashCode()) * 31;
        int hashInputType = (hashFieldName + inputType.hashCode()) * 31;
        Boolean isEditable = this.isEditable;
        int isEditableHash;

        if (isEditable == null) {
            isEditableHash = 0;
        } else {
            isEditableHash = isEditable.hashCode();
        }

        hashInputType = (hashInputType + isEditableHash) * 31;
        String requiredExpressionName = this.requiredExpressionName;
        int requiredExpressionNameHash;

        if (requiredExpressionName == null) {
            requiredExpressionNameHash = 0;
        } else {
            requiredExpressionNameHash = requiredExpressionName.hashCode();
        }

        hashInputType = (hashInputType + requiredExpressionNameHash) * 31;
        String hint = this.hint;
        int hintHash;

        if (hint == null) {
            hintHash = 0;
        } else {
            hintHash = hint.hashCode();
        }

        hashInputType = (hashInputType + hintHash) * 31;
        String editableExpressionName = this.editableExpressionName;
        int editableExpressionNameHash;

        if (editableExpressionName == null) {
            editableExpressionNameHash = 0;
        } else {
            editableExpressionNameHash = editableExpressionName.hashCode();
        }

        hashInputType = (hashInputType + editableExpressionNameHash) * 31;
        String valueExpressionName = this.valueExpressionName;
        int valueExpressionNameHash;

        if (valueExpressionName == null) {
            valueExpressionNameHash = 0;
        } else {
            valueExpressionNameHash = valueExpressionName.hashCode();
        }

        return hashInputType + valueExpressionNameHash;
    }

    @Override
    public final String toString() {
        // Prints the Java property names (for example isEditable and valueExpressionName), not the
        // encoded element names.
        StringBuilder builder = new StringBuilder("VelmeZaField(label=").append(label)
                .append(", description=").append(description)
                .append(", visibilityExpression=").append(visibilityExpression)
                .append(", fieldName=").append(fieldName)
                .append(", inputType=").append(inputType)
                .append(", isEditable=").append(isEditable)
                .append(", requiredExpressionName=").append(requiredExpressionName)
                .append(", hint=").append(hint)
                .append(", editableExpressionName=").append(editableExpressionName)
                .append(", valueExpressionName=");

        return builder.append(valueExpressionName).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<VelmeZaField> {

        public static final $serializer INSTANCE;

        public final static SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is "field", not the class name. Every element except fieldName is
            // marked optional with true, which lets the decoder omit it and leaves its mask bit
            // clear.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("field", instance, 10);
            serialDescriptor.addElement("label", true);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("visibilityExpression", true);
            serialDescriptor.addElement("fieldName", false);
            serialDescriptor.addElement("inputType", true);
            serialDescriptor.addElement("editable", true);
            serialDescriptor.addElement("requiredExpression", true);
            serialDescriptor.addElement("hint", true);
            serialDescriptor.addElement("editableExpression", true);
            serialDescriptor.addElement("valueExpression", true);
            descriptor = serialDescriptor;
        }

        @Override
        public VelmeZaField deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            compositeDecoder.decodeSequentially();

            Object label = null;
            Object description = null;
            Object visibilityExpression = null;
            String fieldName = null;
            Object inputType = null;
            Object isEditable = null;
            Object requiredExpressionName = null;
            Object hint = null;
            Object editableExpressionName = null;
            Object valueExpressionName = null;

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
                        // Each nullable string is decoded with the previous value passed as the
                        // old value, so an explicit null in the payload is stored as null and
                        // still sets the bit.
                        label = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, label);
                        break;
                    case 1:
                        seenFlags |= 2;
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
                        break;
                    case 2:
                        seenFlags |= 4;
                        visibilityExpression = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, visibilityExpression);
                        break;
                    case 3:
                        seenFlags |= 8;
                        fieldName = compositeDecoder.decodeStringElement(descriptor, 3);
                        break;
                    case 4:
                        seenFlags |= 16;
                        // inputType is the only optional element decoded with a non-nullable
                        // serializer; the format supplies the concrete subtype through
                        // VelmeZaInputType.Companion.serializer().
                        inputType = compositeDecoder.decodeSerializableElement(descriptor, 4, VelmeZaInputType.Companion.serializer(), inputType);
                        break;
                    case 5:
                        seenFlags |= 32;
                        isEditable = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, isEditable);
                        break;
                    case 6:
                        seenFlags |= 64;
                        requiredExpressionName = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, requiredExpressionName);
                        continue;
                    case 7:
                        seenFlags |= 128;
                        hint = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, hint);
                        break;
                    case 8:
                        seenFlags |= 256;
                        editableExpressionName = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, editableExpressionName);
                        break;
                    case 9:
                        seenFlags |= 512;
                        valueExpressionName = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, valueExpressionName);
                        break;
                    default:
                        // An element index the descriptor does not know stops decoding with
                        // UnknownFieldException instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);

            // Each Object holds either null or a value produced by the matching serializer, so
            // these casts hold. fieldName may still be null here, but the constructor's bit 8
            // check rejects that case.
            return new VelmeZaField(seenFlags, (String) label, (String) description, (String) visibilityExpression,
                                    fieldName, (VelmeZaInputType) inputType, (Boolean) isEditable, (String) requiredExpressionName,
                                    (String) hint, (String) editableExpressionName, (String) valueExpressionName);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaField value) {
            VelmeZaField field = value;

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(field, "value");

            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

            Companion companion = VelmeZaField.Companion;

            // Each optional property is written when the format asks for defaults through
            // shouldEncodeElementDefault, or when its value differs from the constructor's
            // default. For the string properties that default is null, so a null label is left out
            // and decodes back to null.
            boolean shouldEncode1 = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
            String label = field.label;

            if (shouldEncode1 || label != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, label);
            }

            boolean shouldEncode2 = compositeEncoder.shouldEncodeElementDefault(descriptor, 1);
            String description = field.description;

            if (shouldEncode2 || description != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
            }

            boolean shouldEncode3 = compositeEncoder.shouldEncodeElementDefault(descriptor, 2);
            String visibilityExpression = field.visibilityExpression;

            if (shouldEncode3 || visibilityExpression != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, visibilityExpression);
            }

            // fieldName is written unconditionally because it has no default.
            compositeEncoder.encodeStringElement(descriptor, 3, field.fieldName);

            boolean shouldEncode5 = compositeEncoder.shouldEncodeElementDefault(descriptor, 4);
            VelmeZaInputType inputType = field.inputType;

            // Leaving out the default relies on a fresh VelmeZaInputTypeTextBox(0) comparing
            // equal to the stored one.
            if (shouldEncode5 || !Intrinsics.areEqual(inputType, new VelmeZaInputTypeTextBox(0))) {
                compositeEncoder.encodeSerializableElement(descriptor, 4, VelmeZaInputType.Companion.serializer(), inputType);
            }

            boolean shouldEncode6 = compositeEncoder.shouldEncodeElementDefault(descriptor, 5);
            Boolean isEditable = field.isEditable;

            // A null isEditable is not equal to TRUE, so it is written as an explicit null and
            // decodes back to null rather than to TRUE.
            if (shouldEncode6 || !Intrinsics.areEqual(isEditable, Boolean.TRUE)) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, isEditable);
            }

            boolean shouldEncode7 = compositeEncoder.shouldEncodeElementDefault(descriptor, 6);
            String requiredExpressionName = field.requiredExpressionName;

            if (shouldEncode7 || requiredExpressionName != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, requiredExpressionName);
            }

            boolean shouldEncode8 = compositeEncoder.shouldEncodeElementDefault(descriptor, 7);
            String hint = field.hint;

            if (shouldEncode8 || hint != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, hint);
            }

            boolean shouldEncode9 = compositeEncoder.shouldEncodeElementDefault(descriptor, 8);
            String editableExpressionName = field.editableExpressionName;

            if (shouldEncode9 || editableExpressionName != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, editableExpressionName);
            }

            boolean shouldEncode10 = compositeEncoder.shouldEncodeElementDefault(descriptor, 9);
            String valueExpressionName = field.valueExpressionName;

            if (shouldEncode10 || valueExpressionName != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, valueExpressionName);
            }

            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in descriptor index order. Nullable wrappers match the
            // decodeNullableSerializableElement calls, and the plain serializers at indices 3 and
            // 4 match fieldName and inputType.
            return new KSerializer[] {
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                VelmeZaInputType.Companion.serializer(),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer<VelmeZaField> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
