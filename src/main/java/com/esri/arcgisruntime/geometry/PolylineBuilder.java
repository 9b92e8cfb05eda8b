package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.MultipartWrapper;

/**
 * Builds new {@link Polyline} instances or revises existing ones. Polyline geometries are a sequences of points. A
 * polyline can have multiple parts.
 */
public final class PolylineBuilder extends MultipartBuilder {

  /**
   * Constructor for {@code PolylineBuilder}.
   *
   * @param spatialReference the spatial reference of the polyline.
   */
  public PolylineBuilder(SpatialReference spatialReference) {
    // A null spatial reference is passed on to the core builder as null.
    this(new CorePolylineBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructor for a {@code PolylineBuilder}.
   *
   * @param polyline a polyline.
   */
  public PolylineBuilder(Polyline polyline) {
    // Calls polyline.getInternal to seed the core builder with the existing geometry.
    this(new CorePolylineBuilder(polyline != null ? polyline.getInternal() : null));
  }

  /**
   * Constructor for a {@code PolylineBuilder} with a {@link PointCollection}.
   *
   * @param pointCollection of points for the polyline
   */
  public PolylineBuilder(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Constructor overloading the {@link #PolylineBuilder(PointCollection)} to include a spatial reference.
   *
   * @param pointCollection  of points for the polyline
   * @param spatialReference of the input points
   */
  public PolylineBuilder(PointCollection pointCollection, SpatialReference spatialReference) {
    // The spatial reference is resolved by the helper before the core builder is created. Only
    // then are the points handed to the base constructor.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromPoints(pointCollection, spatialReference)), pointCollection);
  }

  /**
   * Constructor with a {@link Part} to make up the segments of a polyline.
   *
   * @param part of segments for the polyline
   */
  public PolylineBuilder(Part part) {
    this(part, null);
  }

  /**
   * Constructor overloading the {@link #PolylineBuilder(Part)} to include a spatial reference.
   *
   * @param part             of segments for the polyline
   * @param spatialReference of the input segments
   */
  public PolylineBuilder(Part part, SpatialReference spatialReference) {
    // The spatial reference comes from the helper, using the part when none is given, before the
    // part is passed on.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Constructor with a {@link PartCollection} to make up the segments of a polyline.
   *
   * @param partCollection of segments for the polyline
   */
  public PolylineBuilder(PartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructor overloading the {@link #PolylineBuilder(PartCollection)} to include a spatial reference.
   *
   * @param partCollection   of segments for the polyline
   * @param spatialReference of the input segments
   */
  public PolylineBuilder(PartCollection partCollection, SpatialReference spatialReference) {
    // The spatial reference comes from the helper, using the parts when none is given, before the
    // collection is passed on.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromParts(partCollection, spatialReference)), partCollection);
  }

  /**
   * Creates a {@code PolylineBuilder} instance from the specified internal {@link CorePolylineBuilder}.
   *
   * @param corePolylineBuilder an internal polyline builder.
   * @return a PolylineBuilder, or null if corePolylineBuilder is null
   */
  public static PolylineBuilder createFromInternal(CorePolylineBuilder corePolylineBuilder) {
    return corePolylineBuilder != null ? new PolylineBuilder(corePolylineBuilder) : null;
  }

  /**
   * Converts the current {@code PolylineBuilder} to a {@code Polyline} instance.
   */
  @Override
  public Polyline toGeometry() {
    // The cast relies on a polyline builder's core geometry being a MultipartWrapper.
    return new Polyline((MultipartWrapper) mCoreGeometryBuilder.toGeometry());
  }

  /**
   * All constructors end here or pass a core polyline builder to the same base constructor.
   */
  public PolylineBuilder(CorePolylineBuilder corePolylineBuilder) {
    super(corePolylineBuilder);
  }

}
