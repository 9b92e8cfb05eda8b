package com.esri.fieldmaps.editing.velmeza.models;

import be.a_2;

import ce.k_2;
import ce.y_2;

import app.dornezo.VelmeZaRelationshipSerializer;

import ie.b_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import oe.h_2;

/**
 * Builds the sealed serializer for VelmeZaElement. The subclass array and the serializer array
 * are matched by position, so their order must stay aligned.
 */
public final class ElementSerializerFactory extends k_2 implements a_2 {
    public static final ElementSerializerFactory INSTANCE = new ElementSerializerFactory();
    public ElementSerializerFactory() { super(0); }
    @Override
    public final Object r() {
        return new h_2("com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement", y_2.a(VelmeZaElement.class), new b_2[] {y_2.a(VelmeZaField.class), y_2.a(VelmeZaGroup.class), y_2.a(VelmeZaText.class), y_2.a(VelmeZaRelationship.class)}, new KSerializer[] {VelmeZaField.Serializer.INSTANCE, VelmeZaGroup.Serializer.INSTANCE, VelmeZaText.Serializer.INSTANCE, new VelmeZaRelationshipSerializer()}, new Annotation[0]);
    }
}
