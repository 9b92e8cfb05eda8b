package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.MultipartWrapper;

/**
 * Represents a multipart polyline geometry composed of one or more parts, each of which is itself composed of one or
 * more segments. The geometry represents a polyline that can be displayed or used in spatial operations.
 */
public final class Polyline extends Multipart {

  /**
   * Creates a new polyline from a list of points.
   *
   * @param pointList a list of points.
   */
  public Polyline(PointCollection pointList) {
    this(pointList, null);
  }

  /**
   * Constructs a polyline from the given point collection and spatial reference.
   *
   * @param pointList a list of points.
   * @param spatialReference the spatial reference
   */
  public Polyline(PointCollection pointList, SpatialReference spatialReference) {
    // Every public constructor builds through a PolylineBuilder with the same arguments. A null
    // spatial reference is resolved there, not here.
    super(new PolylineBuilder(pointList, spatialReference));
  }

  /**
   * Creates a new polyline from a single part consisting of a list of segments.
   *
   * @param part the part.
   */
  public Polyline(Part part) {
    this(part, null);
  }

  /**
   * Constructs a new polyline with the specified part and spatial reference.
   *
   * @param part the part
   * @param spatialReference the spatial reference
   */
  public Polyline(Part part, SpatialReference spatialReference) {
    super(new PolylineBuilder(part, spatialReference));
  }

  /**
   * Creates a new polyline from a list of one or more parts.
   *
   * @param partCollection the part collection
   */
  public Polyline(PartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructs a new polyline with the specified part collection and spatial reference.
   *
   * @param partCollection the part collection
   * @param spatialReference the spatial reference
   */
  public Polyline(PartCollection partCollection, SpatialReference spatialReference) {
    super(new PolylineBuilder(partCollection, spatialReference));
  }

  /**
   * Creates a polyline wrapping the supplied {@link MultipartWrapper}.
   *
   * @param internalPolyline a polyline
   * @return a Polyline, or null if internalPolyline is null
   */
  public static Polyline createFromInternal(MultipartWrapper internalPolyline) {
    // Maps null to null. The public wrapper constructor does no null check of its own.
    return internalPolyline != null ? new Polyline(internalPolyline) : null;
  }

  // Wrapped MultipartWrapper object
  public Polyline(MultipartWrapper wrappedCoreGeometry) {
    // Wraps the given core object directly; no builder is involved.
    super(wrappedCoreGeometry);
  }

  /**
   * Returns the internal wrapped object for use in other members of the namespace.
   *
   * @return the internal wrapped object
   */
  @Override
  public MultipartWrapper getInternal() {
    // Narrows the base result. If the stored object is not a MultipartWrapper, a
    // ClassCastException surfaces here.
    return (MultipartWrapper) super.getInternal();
  }
}
