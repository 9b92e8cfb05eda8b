package com.esri.fieldmaps.editing.velmeza.models;

import app.dornezo.VelmeZaSwitchSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

public final class SerializerFactory extends Lambda implements Function0 {
    public static final SerializerFactory INSTANCE = new SerializerFactory();

    public SerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The two arrays are matched by position, so a new subtype needs its class and serializer
        // at the same index. Each subtype is told apart by its serial name, such as "combo-box".
        // Switch uses VelmeZaSwitchSerializer rather than a generated serializer.
        return new SealedClassSerializer<>("com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType", Reflection.getOrCreateKotlinClass(VelmeZaInputType.class), new KClass[]{Reflection.getOrCreateKotlinClass(VelmeZaInputTypeTextBox.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeTextArea.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeDatePicker.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeBarcodeScanner.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeComboBox.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeRadioButtons.class), Reflection.getOrCreateKotlinClass(VelmeZaInputTypeSwitch.class)}, new KSerializer[]{VelmeZaInputTypeTextBox.$serializer.INSTANCE, VelmeZaInputTypeTextArea.$serializer.INSTANCE, VelmeZaInputTypeDatePicker.$serializer.INSTANCE, VelmeZaInputTypeBarcodeScanner.$serializer.INSTANCE, VelmeZaInputTypeComboBox.$serializer.INSTANCE, VelmeZaInputTypeRadioButtons.$serializer.INSTANCE, VelmeZaSwitchSerializer.INSTANCE}, new Annotation[0]);
    }
}
