package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;

/**
 * Builds new {@link Multipoint} geometries or edits existing ones.
 */
public final class MultipointBuilder extends GeometryBuilder {

  public MultipointBuilder(SpatialReference spatialReference) {
    this(new CoreMultipointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  public MultipointBuilder(Multipoint multipoint) {
    this(new CoreMultipointBuilder(multipoint != null ? multipoint.getInternal() : null));
  }

  /**
   * Creates a builder holding the given points; the spatial reference is the first point's.
   *
   * @param points the points
   */
  public MultipointBuilder(Iterable<Point> points) {
    this(points, null);
  }

  public MultipointBuilder(Iterable<Point> points, SpatialReference spatialReference) {
    this(PointCollection.resolveSpatialReference(points, spatialReference));
    if (points != null) {
      PointCollection pointCollection = getPoints();
      for (Point point : points) {
        pointCollection.add(point);
      }
    }
  }

  public MultipointBuilder(CoreMultipointBuilder coreMultipointBuilder) {
    super(coreMultipointBuilder);
  }

  public static MultipointBuilder createFromInternal(CoreMultipointBuilder coreMultipointBuilder) {
    return coreMultipointBuilder != null ? new MultipointBuilder(coreMultipointBuilder) : null;
  }

  /**
   * Gets the points being built; changes to them change the builder.
   *
   * @return the points
   */
  public PointCollection getPoints() {
    return PointCollection.createFromInternal(getInternal().getPoints());
  }

  public void setPoints(PointCollection points) {
    getInternal().setPoints(points != null ? points.getInternal() : null);
  }

  @Override
  public Multipoint toGeometry() {
    return new Multipoint((CoreMultipoint) mCoreGeometryBuilder.toGeometry());
  }

  @Override
  public CoreMultipointBuilder getInternal() {
    return (CoreMultipointBuilder) mCoreGeometryBuilder;
  }
}
