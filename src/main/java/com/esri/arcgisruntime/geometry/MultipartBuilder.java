package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipartBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

/**
 * The base class of the builders of multipart geometries ({@link PolylineBuilder}, {@link PolygonBuilder}).
 */
public abstract class MultipartBuilder extends GeometryBuilder {

  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder) {
    super(coreMultipartBuilder);
  }

  /**
   * Creates a builder whose first part runs through the given points.
   */
  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PointCollection pointCollection) {
    this(coreMultipartBuilder);
    if (pointCollection != null) {
      addPart(new Part(pointCollection));
    }
  }

  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, Part part) {
    this(coreMultipartBuilder);
    if (part != null) {
      addPart(part);
    }
  }

  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PartCollection partCollection) {
    this(coreMultipartBuilder);
    if (partCollection != null) {
      for (Part part : partCollection) {
        addPart(part);
      }
    }
  }

  /**
   * Adds a part after the existing parts.
   *
   * @param part the part
   */
  public void addPart(Part part) {
    getInternal().getParts().addPart(part.getInternal());
    setDirty();
  }

  /**
   * Adds an empty part, in the builder's spatial reference, after the existing parts.
   */
  public void addPart() {
    addPart(new Part(getSpatialReference()));
  }

  /**
   * Adds a part that runs through the given points after the existing parts.
   *
   * @param points the points of the new part
   */
  public void addPart(PointCollection points) {
    addPart(new Part(points));
  }

  /**
   * Adds the points to the end of the last part, starting a part if there is none.
   *
   * @param points the points
   */
  public void addPoints(Iterable<Point> points) {
    for (Point point : points) {
      addPoint(point);
    }
  }

  /**
   * Adds a point to the end of the last part, starting a part if there is none.
   *
   * @param point the point
   * @return the index of the point in its part
   */
  public int addPoint(Point point) {
    int index = (int) getInternal().addPoint(point != null ? point.getInternal() : null);
    setDirty();
    return index;
  }

  public int addPoint(double x, double y) {
    int index = (int) getInternal().addPointXY(x, y);
    setDirty();
    return index;
  }

  public int addPoint(double x, double y, double z) {
    int index = (int) getInternal().addPointXYZ(x, y, z);
    setDirty();
    return index;
  }

  /**
   * Gets the parts being built; changes to them change the builder.
   *
   * @return the parts
   */
  public PartCollection getParts() {
    CoreMutablePartCollection parts = getInternal().getParts();
    return parts != null ? new PartCollection(parts) : null;
  }

  /**
   * Replaces the parts of the builder with the given ones.
   *
   * @param partCollection the new parts
   */
  public void setParts(PartCollection partCollection) {
    CoreMutablePartCollection parts = getInternal().getParts();
    parts.removeAll();
    if (partCollection != null) {
      for (Part part : partCollection) {
        parts.addPart(part.getInternal());
      }
    }
    setDirty();
  }

  @Override
  public CoreMultipartBuilder getInternal() {
    return (CoreMultipartBuilder) mCoreGeometryBuilder;
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromPoints(PointCollection points,
      SpatialReference spatialReference) {
    return toCore(PointCollection.resolveSpatialReference(points, spatialReference));
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromSegments(Part part, SpatialReference spatialReference) {
    return toCore(spatialReference != null || part == null ? spatialReference : part.getSpatialReference());
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromParts(PartCollection parts,
      SpatialReference spatialReference) {
    return toCore(spatialReference != null || parts == null ? spatialReference : parts.getSpatialReference());
  }

  private static CoreSpatialReference toCore(SpatialReference spatialReference) {
    return spatialReference != null ? spatialReference.getInternal() : null;
  }
}
