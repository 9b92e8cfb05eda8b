/*
 * Abstract base for the form elements of a definition. Each subclass supplies a label. Its
 * serializer is the sealed serializer from ElementSerializerFactory, built lazily and shared by
 * all callers.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class VelmeZaElement {
    public static final VelmeZaElement.Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets the factory run on several threads at once, but only the first result
     * is kept and every caller sees that same serializer.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy
            = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    ElementSerializerFactory.INSTANCE);

    public abstract String getLabel();

    public static final class Companion {
        public final KSerializer<VelmeZaElement> serializer() {
            return (KSerializer) VelmeZaElement.serializerLazy.getValue();
        }
    }

    public VelmeZaElement() {
    }

    /**
     * Takes the seen mask and ignores it, because the base class holds no serialized state.
     */
    public VelmeZaElement(int seen) {
    }
}
