package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;

/**
 * Builds new {@link Polygon} instances or revises existing ones. Polygon geometries are a sequences of points. A
 * polygon can have multiple parts.
 */
public final class PolygonBuilder extends MultipartBuilder {

  /**
   * Constructor for {@code PolygonBuilder}.
   *
   * @param spatialReference the spatial reference of the polygon.
   */
  public PolygonBuilder(SpatialReference spatialReference) {
    // A null spatial reference is passed on to the core builder as null.
    this(new CorePolygonBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructor for a {@code PolygonBuilder}.
   *
   * @param polygon a polygon.
   */
  public PolygonBuilder(Polygon polygon) {
    // Calls polygon.getInternal, which may create the polygon's core geometry on first use.
    this(new CorePolygonBuilder(polygon != null ? polygon.getInternal() : null));
  }

  /**
   * Constructor for a {@code PolygonBuilder} with a {@link PointCollection}. A list of points are used as the exterior
   * ring of the polygon.
   *
   * @param pointCollection of points for the polygon.
   */
  public PolygonBuilder(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Constructor overloading the {@link #PolygonBuilder(PointCollection)} to include a spatial reference.
   *
   * @param pointCollection  of points for the polygon.
   * @param spatialReference of the input points.
   */
  public PolygonBuilder(PointCollection pointCollection, SpatialReference spatialReference) {
    // The spatial reference is resolved by the helper before the core builder is created. Only
    // then are the points handed to the base constructor.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromPoints(pointCollection, spatialReference)), pointCollection);
  }

  /**
   * Constructor with a {@link Part} to represent a segment (or ring).
   *
   * @param part of segments for the polygon
   */
  public PolygonBuilder(Part part) {
    this(part, null);
  }

  /**
   * Constructor overloading the {@link #PolygonBuilder(Part)} to include a spatial reference.
   *
   * @param part             of segments for the polygon
   * @param spatialReference of the input segments.
   */
  public PolygonBuilder(Part part, SpatialReference spatialReference) {
    // The spatial reference comes from the helper, using the part when none is given, before the
    // part is passed on.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Constructor with a {@link PartCollection} to make up the segments of a polygon.
   *
   * @param partCollection of segments for the polygon
   */
  public PolygonBuilder(PartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructor overloading the {@link #PolygonBuilder(PartCollection)} to include a spatial reference.
   *
   * @param partCollection   of segments for the polygon
   * @param spatialReference of the input segments.
   */
  public PolygonBuilder(PartCollection partCollection, SpatialReference spatialReference) {
    // The spatial reference comes from the helper, using the parts when none is given, before the
    // collection is passed on.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromParts(partCollection, spatialReference)), partCollection);
  }

  /**
   * Creates a {@code PolygonBuilder} instance from the specified internal {@link CorePolygonBuilder}.
   *
   * @param corePolygonBuilder an internal polygon builder.
   * @return a PolygonBuilder, or null if corePolygonBuilder is null.
   */
  public static PolygonBuilder createFromInternal(CorePolygonBuilder corePolygonBuilder) {
    return corePolygonBuilder != null ? new PolygonBuilder(corePolygonBuilder) : null;
  }

  /**
   * Converts the current {@code PolygonBuilder} to a polyline.
   */
  public Polyline toPolyline() {
    // Converts the builder's current geometry, so edits made afterwards do not reach the returned
    // Polyline.
    return new Polyline(((CorePolygonBuilder)mCoreGeometryBuilder).toPolyline());
  }

  /**
   * Converts the current {@code PolygonBuilder} to a {@code Polygon} instance.
   */
  @Override
  public Polygon toGeometry() {
    // The cast relies on a polygon builder's core geometry being a CorePolygon.
    return new Polygon((CorePolygon) mCoreGeometryBuilder.toGeometry());
  }

  /**
   * All constructors end here or pass a core polygon builder to the same base constructor.
   */
  public PolygonBuilder(CorePolygonBuilder corePolygonBuilder) {
    super(corePolygonBuilder);
  }

}
