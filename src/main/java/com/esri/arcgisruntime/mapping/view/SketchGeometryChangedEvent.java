package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.EventObject;

/**
 * Represents a {@code SketchGeometryChangedListener} event object when the geometry of a sketch editor changes.
 */
public final class SketchGeometryChangedEvent extends EventObject {

    /**
     * Serialization version for this event class.
     */
    private static final long serialVersionUID = 1;

    /**
     * Captured once, in the constructor. Later edits to the sketch do not change it.
     */
    private Geometry mGeometry;
    private final SketchEditor mSketchEditor;

    /**
     * Returns the source of the event.
     */
    @Override
    public SketchEditor getSource() {
        // Narrows the type returned by getSource, so callers need no cast.
        return mSketchEditor;
    }

    public SketchGeometryChangedEvent(SketchEditor source) {
        // A null source makes EventObject throw IllegalArgumentException before the geometry is
        // read.
        super(source);
        mSketchEditor = source;
        mGeometry = mSketchEditor.getGeometry();
    }

    /**
     * Returns the geometry of the sketch editor at the time this event was created.
     *
     * @return the geometry
     */
    public Geometry getGeometry() {
        return mGeometry;
    }
}
