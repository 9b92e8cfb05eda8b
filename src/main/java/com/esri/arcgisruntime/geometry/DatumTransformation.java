package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;

/**
 * The base class of transformations between the datums of two spatial references: a
 * {@link GeographicTransformation} or a {@link HorizontalVerticalTransformation}.
 */
public abstract class DatumTransformation {

  private final CoreDatumTransformation mCoreDatumTransformation;

  /**
   * Wraps a core transformation in the public class of its kind.
   *
   * @param coreDatumTransformation the core transformation
   * @return the transformation, or null if there is none
   */
  public static DatumTransformation createFromInternal(CoreDatumTransformation coreDatumTransformation) {
    if (coreDatumTransformation instanceof CoreGeographicTransformation) {
      return GeographicTransformation.createFromInternal((CoreGeographicTransformation) coreDatumTransformation);
    } else if (coreDatumTransformation instanceof CoreHorizontalVerticalTransformation) {
      return HorizontalVerticalTransformation.createFromInternal(
          (CoreHorizontalVerticalTransformation) coreDatumTransformation);
    }
    return null;
  }

  protected DatumTransformation(CoreDatumTransformation coreDatumTransformation) {
    mCoreDatumTransformation = coreDatumTransformation;
  }

  /**
   * Gets the transformation in the opposite direction.
   *
   * @return the inverse
   */
  public abstract DatumTransformation getInverse();

  public String getName() {
    return mCoreDatumTransformation.getName();
  }

  public SpatialReference getInputSpatialReference() {
    return SpatialReference.createFromInternal(mCoreDatumTransformation.getInputSpatialReference());
  }

  public SpatialReference getOutputSpatialReference() {
    return SpatialReference.createFromInternal(mCoreDatumTransformation.getOutputSpatialReference());
  }

  /**
   * Tells whether the projection engine files this transformation needs are missing on the device.
   *
   * @return true if files are missing
   */
  public boolean isMissingProjectionEngineFiles() {
    return mCoreDatumTransformation.isMissingProjectionEngineFiles();
  }

  public CoreDatumTransformation getInternal() {
    return mCoreDatumTransformation;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DatumTransformation
        && mCoreDatumTransformation.isEqualTo(((DatumTransformation) other).mCoreDatumTransformation);
  }

  @Override
  public int hashCode() {
    return (int) mCoreDatumTransformation.getHash();
  }
}
