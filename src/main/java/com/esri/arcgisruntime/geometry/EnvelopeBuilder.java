package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;

/**
 * Builds new {@link Envelope} geometries or edits existing ones.
 */
public final class EnvelopeBuilder extends GeometryBuilder {

  public EnvelopeBuilder(SpatialReference spatialReference) {
    this(new CoreEnvelopeBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  public EnvelopeBuilder(Envelope envelope) {
    this(new CoreEnvelopeBuilder(envelope != null ? envelope.getInternal() : null));
  }

  public EnvelopeBuilder(Point center, double width, double height) {
    this(new CoreEnvelopeBuilder(center.getInternal(), width, height));
  }

  public EnvelopeBuilder(CoreEnvelopeBuilder coreEnvelopeBuilder) {
    super(coreEnvelopeBuilder);
  }

  public static EnvelopeBuilder createFromInternal(CoreEnvelopeBuilder coreEnvelopeBuilder) {
    return coreEnvelopeBuilder != null ? new EnvelopeBuilder(coreEnvelopeBuilder) : null;
  }

  /**
   * Sets the corners of the envelope.
   */
  public void setXY(double xMin, double yMin, double xMax, double yMax) {
    getInternal().setXY(xMin, yMin, xMax, yMax);
    setDirty();
  }

  /**
   * Grows the envelope to take in the given one.
   *
   * @param envelope the envelope to take in
   */
  public void unionOf(Envelope envelope) {
    getInternal().unionWithEnvelope(envelope != null ? envelope.getInternal() : null);
    setDirty();
  }

  /**
   * Grows the envelope to take in the given point.
   *
   * @param point the point to take in
   */
  public void unionOf(Point point) {
    getInternal().unionWithPoint(point != null ? point.getInternal() : null);
    setDirty();
  }

  @Override
  public Envelope toGeometry() {
    return new Envelope((CoreEnvelope) mCoreGeometryBuilder.toGeometry());
  }

  @Override
  public CoreEnvelopeBuilder getInternal() {
    return (CoreEnvelopeBuilder) mCoreGeometryBuilder;
  }
}
