/*
 * Represents a relationship element whose label field is set to null by its initializer.
 * Serialization is handled by VelmeZaRelationshipSerializer instead of a generated serializer.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import app.dornezo.VelmeZaRelationshipSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

/**
 * # Relationship
 */
@Serializable(with = VelmeZaRelationshipSerializer.class)
public final class VelmeZaRelationship extends VelmeZaElement {
    public final String label = null;

    /**
     * Delegates to the int constructor, whose body is empty, so label keeps the null from its
     * initializer.
     */
    public VelmeZaRelationship() {
        this(0);
    }

    public VelmeZaRelationship(int flags) {}

    public static final Companion Companion = new Companion();

    /**
     * Gives access to the serializer.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Serializer for VelmeZaRelationship.
         *
         * @return KSerializer
         */
        public final KSerializer<VelmeZaRelationship> serializer() {
            // Creates a new VelmeZaRelationshipSerializer on every call instead of reusing one
            // instance.
            return new VelmeZaRelationshipSerializer();
        }
    }

    /**
     * @return always null.
     */
    @Override
    public final String getLabel() {
        return label;
    }
}
