package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * An element of a map that has a geometry and attributes, such as a feature or a graphic.
 */
public interface GeoElement {

  /**
   * Computes where a callout for this element is placed, near the given location.
   *
   * @param tapLocation the location the user picked
   * @param mapView the map view that shows the element
   * @return the callout location
   */
  Point computeCalloutLocation(Point tapLocation, MapView mapView);

  Map<String, Object> getAttributes();

  Geometry getGeometry();

  void setGeometry(Geometry geometry);
}
