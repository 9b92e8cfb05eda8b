package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the sketch geometry of a view.
 */
public interface SketchGeometryChangedListener {

  void geometryChanged(SketchGeometryChangedEvent sketchGeometryChangedEvent);
}
