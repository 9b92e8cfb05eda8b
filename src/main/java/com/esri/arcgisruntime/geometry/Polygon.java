package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;

/**
 * A closed area made of one or more rings.
 */
public final class Polygon extends Multipart {

  /**
   * Creates a polygon whose exterior ring runs through the given points.
   *
   * @param pointCollection the points
   */
  public Polygon(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  public Polygon(PointCollection pointCollection, SpatialReference spatialReference) {
    super(new PolygonBuilder(pointCollection, spatialReference));
  }

  public Polygon(Part part) {
    this(part, null);
  }

  public Polygon(Part part, SpatialReference spatialReference) {
    super(new PolygonBuilder(part, spatialReference));
  }

  public Polygon(PartCollection partCollection) {
    this(partCollection, null);
  }

  public Polygon(PartCollection partCollection, SpatialReference spatialReference) {
    super(new PolygonBuilder(partCollection, spatialReference));
  }

  public Polygon(CorePolygon corePolygon) {
    super(corePolygon);
  }

  public static Polygon createFromInternal(CorePolygon corePolygon) {
    return corePolygon != null ? new Polygon(corePolygon) : null;
  }

  /**
   * Gets the boundary of this polygon as a polyline.
   *
   * @return the boundary
   */
  public Polyline toPolyline() {
    return new Polyline(getInternal().toPolyline());
  }

  @Override
  public CorePolygon getInternal() {
    return (CorePolygon) mCoreGeometry;
  }
}
