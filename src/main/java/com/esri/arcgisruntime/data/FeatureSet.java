package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.List;

/**
 * A set of features that share fields, a geometry type and a spatial reference, such as the result of a query.
 */
public interface FeatureSet extends Iterable<Feature> {

  List<Field> getFields();

  GeometryType getGeometryType();

  SpatialReference getSpatialReference();

  /**
   * Tells whether the service returned fewer features than matched, because of its limit on the number of features
   * per response.
   *
   * @return true if the limit was reached
   */
  boolean isTransferLimitExceeded();
}
