/*
 * Builds the polymorphic serializer for VelmeZaElement, covering four subclasses: field, group,
 * text and relationship. The first three use their generated serializers, and relationship uses
 * VelmeZaRelationshipSerializer. VelmeZaElement's PUBLICATION lazy invokes this factory, so all
 * callers share one published serializer.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dornezo.VelmeZaRelationshipSerializer;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

/**
 * Builds the sealed serializer for VelmeZaElement. The subclass array and the serializer array
 * are matched by position, so their order must stay aligned.
 */
public final class ElementSerializerFactory extends Lambda implements Function0 {
    /**
     * The single instance handed to VelmeZaElement's lazy.
     */
    public static final ElementSerializerFactory INSTANCE = new ElementSerializerFactory();
    public ElementSerializerFactory() { super(0); }
    @Override
    public final Object invoke() {
        // Decoding chooses a subclass by matching the serial name it reads against these
        // serializers' descriptors. Encoding chooses by runtime class, so an element of any class
        // outside these four cannot be written.
        return new SealedClassSerializer<>("com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement", Reflection.getOrCreateKotlinClass(VelmeZaElement.class), new KClass[] {Reflection.getOrCreateKotlinClass(VelmeZaField.class), Reflection.getOrCreateKotlinClass(VelmeZaGroup.class), Reflection.getOrCreateKotlinClass(VelmeZaText.class), Reflection.getOrCreateKotlinClass(VelmeZaRelationship.class)}, new KSerializer[] {VelmeZaField.$serializer.INSTANCE, VelmeZaGroup.$serializer.INSTANCE, VelmeZaText.$serializer.INSTANCE, new VelmeZaRelationshipSerializer()}, new Annotation[0]);
    }
}
