/*
 * Models a form definition decoded from JSON with kotlinx.serialization. It holds an optional
 * title and description, a list of form elements that defaults to empty, optional expression
 * infos, and a flag that defaults to false. The nested Serializer reads keys by index into locals,
 * records each key it sees as one bit, and hands that mask to a constructor that fills every
 * unseen property with its default. Encoding writes only non-default values unless the format asks
 * for defaults. flatten pulls every field out of nested groups.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.featureutils.StyleableAttributes;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class VelmeZaDefinition {
    /**
     * Gives Java access to serializer() and flatten.
     */
    public static final VelmeZaDefinition.Companion Companion
            = new VelmeZaDefinition.Companion();

    public final String title;
    public final String description;
    /**
     * Defaults to the empty list rather than null. hashCode calls hashCode on it without a null
     * check, unlike the other nullable properties.
     */
    public final List<VelmeZaElement> formElements;
    public final List<VelmeZaExpressionInfo> expressionInfos;

    /**
     * Defaults to false, and it is encoded only when true unless the format asks for defaults.
     */
    public final boolean preserveFieldValuesWhenHidden;

    @Override
    public final String toString() {
        return "VelmeZaDefinition(title=" + this.title + ", description=" + this.description + ", formElements=" + this.formElements + ", expressionInfos=" + this.expressionInfos + ", preserveFieldValuesWhenHidden=" + this.preserveFieldValuesWhenHidden + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual times-31 fold over the same five properties that equals compares. For a
        // default definition: null title gives 0, null description keeps 0, the empty list adds 1,
        // null expressionInfos gives 31, and false gives 961.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + this.formElements.hashCode();
        result = result * 31 + (this.expressionInfos != null ? this.expressionInfos.hashCode() : 0);
        result = result * 31 + (this.preserveFieldValuesWhenHidden ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelmeZaDefinition)) {
            return false;
        } else {
            VelmeZaDefinition definition = (VelmeZaDefinition) other;
            // Compares in the same order as hashCode. Lists are equal when their elements are
            // pairwise equal, so the two list types do not matter.
            if (!Intrinsics.areEqual(this.title, definition.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, definition.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.formElements, definition.formElements)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expressionInfos, definition.expressionInfos)) {
                return false;
            } else {
                return this.preserveFieldValuesWhenHidden == definition.preserveFieldValuesWhenHidden;
            }
        }
    }

    /**
     * A copy of Json.Default with JsonConfig applied. Defaults that the configuration leaves
     * alone, such as not encoding default values, still hold.
     */
    public static final Json FEATURE_FORM_DEFAULT_JSON = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);

    /**
     * Called by the deserializer. Each bit of seen marks a key that was read: 1 title, 2
     * description, 4 formElements, 8 expressionInfos, 16 the flag.
     */
    public VelmeZaDefinition(int seen, String title, String description,
                                 List formElements, List expressionInfos,
                                 boolean preserveFieldValuesWhenHidden) {
        // The required-field mask is zero, so no key is required and every combination of seen
        // bits passes.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // For example, JSON with only title and preserveFieldValuesWhenHidden gives seen 1 |
            // 16 = 17. Description and expressionInfos then become null, and formElements becomes
            // the empty list.
            if ((seen & 1) == 0) {
                this.title = null;
            } else {
                this.title = title;
            }

            if ((seen & 2) == 0) {
                this.description = null;
            } else {
                this.description = description;
            }

            if ((seen & 4) == 0) {
                this.formElements = EmptyList.INSTANCE;
            } else {
                this.formElements = formElements;
            }

            if ((seen & 8) == 0) {
                this.expressionInfos = null;
            } else {
                this.expressionInfos = expressionInfos;
            }

            if ((seen & 16) == 0) {
                this.preserveFieldValuesWhenHidden = false;
            } else {
                this.preserveFieldValuesWhenHidden = preserveFieldValuesWhenHidden;
            }

        }
    }

    /**
     * Gives the same defaults as an all-zero mask in the constructor above.
     */
    public VelmeZaDefinition() {
        this.title = null;
        this.description = null;
        this.formElements = EmptyList.INSTANCE;
        this.expressionInfos = null;
        this.preserveFieldValuesWhenHidden = false;
    }

    public static final class Serializer implements GeneratedSerializer<VelmeZaDefinition> {
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices 0 to 4 used by serialize and
            // deserialize. Title, description and expressionInfos are nullable; formElements is
            // not.
            KSerializer titleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer descriptionSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // Each element goes through VelmeZaElement's sealed serializer, which picks the
            // subclass.
            KSerializer formElementsSerializer = new ArrayListSerializer<>(
                    VelmeZaElement.Companion.serializer());
            KSerializer expressionInfosSerializer
                    = BuiltinSerializersKt.getNullable(
                            new ArrayListSerializer<>(
                                    VelmeZaExpressionInfo.$serializer.INSTANCE));
            return new KSerializer[]{titleSerializer, descriptionSerializer, formElementsSerializer,
                    expressionInfosSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public VelmeZaDefinition deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            // Unread keys leave these locals at null or false. The seen mask, not these values,
            // decides which defaults the constructor uses.
            Object formElements = null;
            boolean reading = true;
            int seen = 0;
            Object expressionInfos = null;
            Object description = null;
            Object title = null;
            boolean preserveFieldValuesWhenHidden = false;

            while (reading) {
                // An index of -1 means the object has no more keys, and the loop ends.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value from any earlier occurrence of the key is passed in as the old
                        // value.
                        title = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, title);
                        seen |= 1;
                        break;
                    case 1:
                        description = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, description);
                        seen |= 2;
                        break;
                    case 2:
                        formElements = input.decodeSerializableElement(serialDesc, 2,
                                new ArrayListSerializer<>(
                                        VelmeZaElement.Companion.serializer()),
                                formElements);
                        // The bit is set even when the decoded list is empty, so the constructor
                        // keeps the decoded list rather than its default.
                        seen |= 4;
                        break;
                    case 3:
                        expressionInfos = input.decodeNullableSerializableElement(serialDesc, 3,
                                new ArrayListSerializer<>(
                                        VelmeZaExpressionInfo.$serializer.INSTANCE),
                                expressionInfos);
                        seen |= 8;
                        break;
                    case 4:
                        preserveFieldValuesWhenHidden = input.decodeBooleanElement(serialDesc, 4);
                        seen |= 16;
                        break;
                    default:
                        // With FEATURE_FORM_DEFAULT_JSON, undeclared keys are skipped by the
                        // decoder, so they do not reach this branch.
                        throw new UnknownFieldException(index);
                }
            }

            // Must close the structure before the constructor runs, so the decoder has consumed
            // the whole object.
            input.endStructure(serialDesc);
            return new VelmeZaDefinition(seen, (String) title, (String) description, (List) formElements,
                    (List) expressionInfos, preserveFieldValuesWhenHidden);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaDefinition value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Each element is written only when it differs from its default, or when the format
            // asks for defaults. With Json's default settings, a definition holding only the title
            // A encodes as {"title":"A"}.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.title);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.description);
            }

            // Intrinsics.areEqual calls equals on the value's list, and a List equals EmptyList
            // when it is empty, so any empty list counts as the default and is left out.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.formElements, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDesc, 2,
                        new ArrayListSerializer<>(
                                VelmeZaElement.Companion.serializer()),
                        value.formElements);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.expressionInfos != null) {
                output.encodeNullableSerializableElement(serialDesc, 3,
                        new ArrayListSerializer<>(
                                VelmeZaExpressionInfo.$serializer.INSTANCE),
                        value.expressionInfos);
            }

            // A false flag equals its default and is written only when defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.preserveFieldValuesWhenHidden) {
                output.encodeBooleanElement(serialDesc, 4, value.preserveFieldValuesWhenHidden);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The five names are the JSON keys, and their order fixes the indices used above.
            // Every element is marked optional, which fits the zero required-field mask.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition", (GeneratedSerializer) serializer, 5);
            pluginDescriptor.addElement("title", true);
            pluginDescriptor.addElement("description", true);
            pluginDescriptor.addElement("formElements", true);
            pluginDescriptor.addElement("expressionInfos", true);
            pluginDescriptor.addElement("preserveFieldValuesWhenHidden", true);
            descriptor = (SerialDescriptor) pluginDescriptor;
        }

        public static final SerialDescriptor descriptor;
        public static final VelmeZaDefinition.Serializer INSTANCE;
    }

    // Kotlin callers reach the companion's flatten as VelmeZaDefinition.flatten(...).
    public static ArrayList<VelmeZaField> flatten(List elements) {
        return Companion.flatten(elements);
    }

    public static final class Companion {

        // Collects the fields of the given elements, including those nested in groups.
        public static ArrayList<VelmeZaField> flatten(List elements) {
            Iterable iterable = elements;
            Collection destination = new ArrayList();

            List elementFields;
            for (Object element : iterable) {
                if (element instanceof VelmeZaField) {
                    elementFields = CollectionsKt.listOf(element);
                } else if (element instanceof VelmeZaGroup) {
                    VelmeZaGroup group = (VelmeZaGroup) element;
                    // Recursion reaches groups nested to any depth, and each group contributes its
                    // fields in order.
                    elementFields = flatten(group.formElements);
                } else if (element instanceof VelmeZaRelationship) {
                    // Relationships contribute no fields.
                    elementFields
                            = EmptyList.INSTANCE;
                } else {
                    if (!(element instanceof VelmeZaText)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    elementFields
                            = EmptyList.INSTANCE;
                }

                // Appends in visiting order, so the result lists fields depth-first, in their
                // order within the form.
                CollectionsKt.addAll(destination, (Iterable) elementFields);
            }

            return (ArrayList) destination;
        }

        public final KSerializer<VelmeZaDefinition> serializer() {
            return VelmeZaDefinition.Serializer.INSTANCE;
        }
    }
}
