package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreTransformationCatalog;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents a catalog of functions for working with datum transformations.
 */
public final class TransformationCatalog {

  /**
   * Return the preferred transformation between inputSpatialReference and outputSpatialReference.
   *
   * @param inputSpatialReference  The input SpatialReference.
   * @param outputSpatialReference The desired output SpatialReference.
   * @return The preferred transformation.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference) {
    // Only the spatial references are checked for null. When envelope is present in the overloads
    // below it may be null, and in that case null is passed on to native code as meaning no area
    // constraint.
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    // The native result is converted to the public type. An absent native transformation yields
    // whatever the converter returns for null.
    return DatumTransformation.createFromInternal(CoreTransformationCatalog
        .getTransformation(inputSpatialReference.getInternal(), outputSpatialReference.getInternal()));
  }

  /**
   * Gets a list of transformations between inputSpatialReference and outputSpatialReference. The list is sorted by
   * suitability, starting with the most suitable.
   *
   * @param inputSpatialReference  The input SpatialReference.
   * @param outputSpatialReference The desired output SpatialReference.
   * @return The list of DatumTransformations.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference) {
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    // The list is converted from the native list, keeping the native order, so the most suitable
    // transformation comes first.
    return ListConverter.convert(CoreTransformationCatalog
        .getTransformationsBySuitability(inputSpatialReference.getInternal(), outputSpatialReference.getInternal()));
  }

  /**
   * Gets the preferred transformation between inputSpatialReference and outputSpatialReference. Transformations may
   * be constrained to Envelope.
   *
   * @param inputSpatialReference  The input SpatialReference.
   * @param outputSpatialReference The desired output SpatialReference.
   * @param envelope               The area of interest Envelope.
   * @return The preferred transformation.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference, Envelope envelope) {
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    // A null envelope is forwarded as null rather than rejected, making the area of interest
    // optional.
    return DatumTransformation.createFromInternal(CoreTransformationCatalog
        .getTransformationWithAreaOfInterest(inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            envelope != null ? envelope.getInternal() : null));
  }

  /**
   * Gets a list of transformations between inputSpatialReference and outputSpatialReference. The list is sorted by
   * suitability, starting with the most suitable. Allows for constraining transformations to Envelope.
   *
   * @param inputSpatialReference  The input SpatialReference.
   * @param outputSpatialReference The desired output SpatialReference.
   * @param envelope               The area of interest Envelope.
   * @return The list of DatumTransformations.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference, Envelope envelope) {
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    return ListConverter.convert(CoreTransformationCatalog
        .getTransformationsBySuitabilityWithAreaOfInterest(inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            envelope != null ? envelope.getInternal() : null));
  }

  /**
   * Return the preferred transformation between inputSpatialReference and outputSpatialReference. Transformations may
   * be constrained to Envelope. If the option allowAlternativeTransform is set to true, alternative transforms may be
   * allowed.
   *
   * @param inputSpatialReference   The input SpatialReference.
   * @param outputSpatialReference  The desired output SpatialReference.
   * @param envelope                The area of interest Envelope.
   * @param allowAlternativeTransform Whether alternative transformations are allowed.
   * @return The preferred transformation.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference, Envelope envelope, boolean allowAlternativeTransform) {
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    // allowAlternativeTransform is passed to native code unchanged. The Java side applies no
    // default here.
    return DatumTransformation.createFromInternal(CoreTransformationCatalog
        .getTransformationWithAreaOfInterestAndIgnoreVertical(inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            envelope != null ? envelope.getInternal() : null, allowAlternativeTransform));
  }

  /**
   * Gets a list of transformations between inputSpatialReference and outputSpatialReference. The list is sorted by
   * suitability, starting with the most suitable. Transforms may be constrained to Envelope. If
   * allowAlternativeTransform is set to true, alternative transforms may be allowed.
   *
   * @param inputSpatialReference   The input SpatialReference.
   * @param outputSpatialReference  The desired output SpatialReference.
   * @param envelope                The area of interest Envelope.
   * @param allowAlternativeTransform Whether alternative transformations are allowed.
   * @return The list of DatumTransformations.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference, Envelope envelope, boolean allowAlternativeTransform) {
    ArgumentChecks.checkNotNull(inputSpatialReference, "inputSpatialReference");
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    return ListConverter.convert(CoreTransformationCatalog
        .getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            envelope != null ? envelope.getInternal() : null, allowAlternativeTransform));
  }

  /**
   * Private constructor: this class only offers static methods and is never instantiated.
   */
  private TransformationCatalog() {
  }

  /**
   * Gets the directory used by the projection engine.
   *
   * @return The projection engine directory.
   */
  public static String getProjectionEngineDirectory() {
    return CoreTransformationCatalog.getProjectionEngineDirectory();
  }

  /**
   * Sets the directory used by the projection engine.
   *
   * @param projectionEngineDirectory The projection engine directory.
   */
  public static void setProjectionEngineDirectory(String projectionEngineDirectory) {
    // The directory is passed straight to native code with no null or existence check on this
    // side.
    CoreTransformationCatalog.setProjectionEngineDirectory(projectionEngineDirectory);
  }
}
