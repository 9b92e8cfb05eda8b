package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

/**
 * A rectangle with sides parallel to the axes of its spatial reference, often used as the extent of a geometry or a
 * view.
 */
public final class Envelope extends Geometry {

  /**
   * Creates an envelope from its minimum and maximum coordinates.
   */
  public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
    this(new CoreEnvelope(xMin, yMin, xMax, yMax, toCore(spatialReference)));
  }

  public Envelope(double xMin, double yMin, double zMin, double xMax, double yMax, double zMax,
      SpatialReference spatialReference) {
    this(new CoreEnvelope(xMin, yMin, zMin, xMax, yMax, zMax, toCore(spatialReference)));
  }

  /**
   * Creates an envelope from two opposite corners; the spatial reference is the first point's.
   */
  public Envelope(Point min, Point max) {
    this(new CoreEnvelope(min.getInternal(), max.getInternal()));
  }

  /**
   * Creates an envelope of the given size around a center point.
   */
  public Envelope(Point center, double width, double height) {
    this(new CoreEnvelope(center.getInternal(), width, height));
  }

  public Envelope(CoreEnvelope coreEnvelope) {
    mCoreGeometry = coreEnvelope;
  }

  public static Envelope createFromInternal(CoreEnvelope coreEnvelope) {
    return coreEnvelope != null ? new Envelope(coreEnvelope) : null;
  }

  private static CoreSpatialReference toCore(SpatialReference spatialReference) {
    return spatialReference != null ? spatialReference.getInternal() : null;
  }

  public Point getCenter() {
    return Point.createFromInternal(getInternal().getCenter());
  }

  public double getWidth() {
    return getInternal().getWidth();
  }

  public double getHeight() {
    return getInternal().getHeight();
  }

  public double getDepth() {
    return getInternal().getDepth();
  }

  public double getXMin() {
    return getInternal().getXMin();
  }

  public double getXMax() {
    return getInternal().getXMax();
  }

  public double getYMin() {
    return getInternal().getYMin();
  }

  public double getYMax() {
    return getInternal().getYMax();
  }

  public double getZMin() {
    return getInternal().getZMin();
  }

  public double getZMax() {
    return getInternal().getZMax();
  }

  public double getMMin() {
    return getInternal().getMMin();
  }

  public double getMMax() {
    return getInternal().getMMax();
  }

  @Override
  public CoreEnvelope getInternal() {
    return (CoreEnvelope) mCoreGeometry;
  }
}
