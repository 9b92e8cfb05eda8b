package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;

/**
 * Builds new {@link Point} instances or revises existing ones. Points define spatial positions of an item in 2D, 3D or
 * 4D.
 */
public final class PointBuilder extends GeometryBuilder {

  /**
   * All builder state lives in this core builder. The getters read through to it and nothing is
   * cached here.
   */
  private final CorePointBuilder mCorePointBuilder;

  /**
   * Constructor for {@code PointBuilder}.
   *
   * @param spatialReference the spatial reference of the point.
   */
  public PointBuilder(SpatialReference spatialReference) {
    this(new CorePointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructor for a {@code PointBuilder} with a {@link Point}.
   *
   * @param point a point to build.
   */
  public PointBuilder(Point point) {
    // Calls point.getInternal, which creates and caches the point's core point if it has none yet.
    this(new CorePointBuilder(point != null ? point.getInternal() : null));
  }

  /**
   * Creates a new point with the specified X and Y coordinates.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   */
  public PointBuilder(double x, double y) {
    // Goes through a Point so the core builder starts from a point with matching dimensions: 2D
    // here, Z or ZM in the other overloads.
    this(new Point(x, y));
  }

  /**
   * Creates a new point on the specified spatial reference with the specified x and y coordinates.
   *
   * @param x               x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y               y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param spatialReference the spatial reference of the point.
   */
  public PointBuilder(double x, double y, SpatialReference spatialReference) {
    this(new Point(x, y, spatialReference));
  }

  /**
   * Creates a new point with the specified coordinates and z-value.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z z-coordinate (or vertical coordinate) of the point; units are specified by the spatial reference of the
   *          point.
   */
  public PointBuilder(double x, double y, double z) {
    this(new Point(x, y, z));
  }

  /**
   * Creates a new point with the specified spatial reference, coordinates and z-value.
   *
   * @param x               x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y               y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z               z-coordinate (or vertical coordinate) of the point; units are specified by the spatial
   *                        reference of the point.
   * @param spatialReference the spatial reference of the point.
   */
  public PointBuilder(double x, double y, double z, SpatialReference spatialReference) {
    this(new Point(x, y, z, spatialReference));
  }

  /**
   * Creates a new point with the specified coordinates and z-, m-values (M-values can be used to store non-spatial
   * information).
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z a vertical coordinate or height value.
   * @param m a non-spatial field that can be used to store information other than spatial coordinates.  For example,
   *          "mile markers" for paths of features such as roads or rivers could be stored here.
   */
  public PointBuilder(double x, double y, double z, double m) {
    // Uses createWithM so the point has both z and m set; a plain Point constructor cannot set m.
    this(Point.createWithM(x, y, z, m));
  }

  /**
   * Creates a new point with the specified spatial reference, coordinates and z-, m-values (M-values can be used to
   * store non-spatial information).
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z a vertical coordinate or height value.
   * @param m a non-spatial field that can be used to store information other than spatial coordinates.  For example,
   *          "mile markers" for paths of features such as roads or rivers could be stored here.
   * @param spatialReference the spatial reference of the point.
   */
  public PointBuilder(double x, double y, double z, double m, SpatialReference spatialReference) {
    this(Point.createWithM(x, y, z, m, spatialReference));
  }

  /**
   * Creates a {@code PointBuilder} instance from the specified internal {@link CorePointBuilder}.
   *
   * @param corePointBuilder an internal point builder.
   * @return a PointBuilder, or null if corePointBuilder is null
   */
  public static PointBuilder createFromInternal(CorePointBuilder corePointBuilder) {
    return corePointBuilder != null ? new PointBuilder(corePointBuilder) : null;
  }

  /**
   * Returns the M value of the {@code Point} built by the {@code PointBuilder}.
   *
   * @return a m-value
   */
  public double getM() {
    return mCorePointBuilder.getM();
  }

  /**
   * Returns the X value of the {@code Point} built by the {@code PointBuilder}.
   *
   * @return a x-value
   */
  public double getX() {
    return mCorePointBuilder.getX();
  }

  /**
   * Returns the Y value of the {@code Point} built by the {@code PointBuilder}.
   *
   * @return a y-value
   */
  public double getY() {
    return mCorePointBuilder.getY();
  }

  /**
   * Returns the Z value of the {@code Point} built by the {@code PointBuilder}.
   *
   * @return a z-value
   */
  public double getZ() {
    return mCorePointBuilder.getZ();
  }

  /**
   * Sets the {@code Point} m value of the {@code PointBuilder}. The m value can store a non-spatial measure.
   *
   * @param value a m-value
   */
  public void setM(double value) {
    // Each setter marks the builder dirty before changing the core builder; any new setter keeps
    // that same order.
    setDirty();
    mCorePointBuilder.setM(value);
  }

  /**
   * Sets the {@code Point} x value of the {@code PointBuilder}.
   *
   * @param value an x-value
   */
  public void setX(double value) {
    setDirty();
    mCorePointBuilder.setX(value);
  }

  /**
   * Sets the {@code Point} x & y values of the {@code PointBuilder}.
   *
   * @param x an x-value
   * @param y a y-value
   */
  public void setXY(double x, double y) {
    setDirty();
    mCorePointBuilder.setXY(x, y);
  }

  /**
   * Sets the {@code Point} y value of the {@code PointBuilder}.
   *
   * @param value a y-value
   */
  public void setY(double value) {
    setDirty();
    mCorePointBuilder.setY(value);
  }

  /**
   * Sets the {@code Point} z-value of the {@code PointBuilder}.
   *
   * @param value a z-value
   */
  public void setZ(double value) {
    setDirty();
    mCorePointBuilder.setZ(value);
  }

  /**
   * Converts the current {@code PointBuilder} to a {@code Point} instance.
   */
  @Override
  public Point toGeometry() {
    // The new Point copies x, y, z and m from the core geometry when it is built, so its getters
    // keep these values whatever the builder does afterwards.
    return new Point((CorePoint) mCorePointBuilder.toGeometry());
  }

  /**
   * Every other constructor ends here. The base class and this field share one core builder.
   */
  public PointBuilder(CorePointBuilder corePointBuilder) {
    super(corePointBuilder);
    mCorePointBuilder = corePointBuilder;
  }
}
