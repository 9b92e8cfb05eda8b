/*
 * Builds the polymorphic serializer for markup elements when invoked; MarkupElementJson's lazy
 * holder calls it and keeps the result.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

public final class MarkupElementSerializerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final MarkupElementSerializerFactory INSTANCE = new MarkupElementSerializerFactory();

    public MarkupElementSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The two arrays pair by position: the point class with the point serializer and the line
        // class with the line serializer. Each subclass's serial name ("point" or "line") is
        // written as the Json class discriminator, by default the "type" key, and is matched
        // against it on read.
        return new SealedClassSerializer<>(
            "com.esri.fieldmaps.markup.models.json.MarkupElementJson",
            Reflection.getOrCreateKotlinClass(MarkupElementJson.class),
            new KClass[] {
                Reflection.getOrCreateKotlinClass(MarkupPointJson.class),
                Reflection.getOrCreateKotlinClass(MarkupLineJson.class),
            },
            new KSerializer[] {
                MarkupPointJson.$serializer.INSTANCE,
                MarkupLineJson.$serializer.INSTANCE,
            },
            new Annotation[0]
        );
    }
}
