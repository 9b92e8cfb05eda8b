package com.esri.fieldmaps.editing.velmeza.models;

import kotlinx.serialization.KSerializer;

import lazy.LazyFactory;

import oe.i_2;

import rd.e_2;
import rd.g_2;

/**
 * Polymorphic base for form elements; subclasses are resolved through the serializer built lazily
 * by ElementSerializerFactory.
 */
@i_2
public abstract class VelmeZaElement {
    public static final VelmeZaElement.Companion Companion = new Companion();
    /**
     * Built once on first use; PUBLICATION allows racing threads to build it, but only one result
     * is kept.
     */
    public static final e_2<KSerializer<Object>> serializerLazy
            = LazyFactory.lazy(g_2.PUBLICATION,
                    ElementSerializerFactory.INSTANCE);

    public abstract String getLabel();

    public static final class Companion {
        public final KSerializer<VelmeZaElement> serializer() {
            return (KSerializer) VelmeZaElement.serializerLazy.getValue();
        }
    }

    public VelmeZaElement() {
    }

    public VelmeZaElement(int seen) {
    }
}
