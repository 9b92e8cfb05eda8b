/*
 * Wraps one core horizontal-vertical transformation step, built from a WKID or from well-known
 * text, and forwards its queries to that core step. The inverse step and the list of projection
 * engine file names are fetched from the core on first use and then kept. Equality and hash code
 * come from the core step, so two wrappers of equal core steps compare equal.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * One step of a {@link HorizontalVerticalTransformation}: a well-known transformation, given by its WKID or
 * well-known text, applied forwards or inverted.
 */
public final class HorizontalVerticalTransformationStep {

  /**
   * Filled by the first getInverse call that gets a non-null step from the core, then returned on
   * later calls.
   */
  private HorizontalVerticalTransformationStep mInverse;
  /**
   * Filled by the first getProjectionEngineFilenames call; later calls return this same list.
   */
  private List<String> mProjectionEngineFilenames;

  private final CoreHorizontalVerticalTransformationStep mCoreHorizontalVerticalTransformationStep;

  public static HorizontalVerticalTransformationStep create(int wkid) {
    return createFromInternal(new CoreHorizontalVerticalTransformationStep(wkid));
  }

  public static HorizontalVerticalTransformationStep create(String wkText) {
    // Empty or null text is rejected here, before any core step is created.
    ArgumentChecks.checkNotEmpty(wkText, "wkText");
    return createFromInternal(new CoreHorizontalVerticalTransformationStep(wkText));
  }

  private HorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep coreStep) {
    mCoreHorizontalVerticalTransformationStep = coreStep;
  }

  public static HorizontalVerticalTransformationStep createFromInternal(CoreHorizontalVerticalTransformationStep coreStep) {
    return coreStep != null ? new HorizontalVerticalTransformationStep(coreStep) : null;
  }

  @Override
  public boolean equals(Object other) {
    // Besides the identity shortcut, two steps are equal when their core steps report isEqualTo,
    // even if the wrappers are different objects.
    return this == other || other instanceof HorizontalVerticalTransformationStep
        && mCoreHorizontalVerticalTransformationStep.isEqualTo(
            ((HorizontalVerticalTransformationStep) other).mCoreHorizontalVerticalTransformationStep);
  }

  @Override
  public int hashCode() {
    // The core hash is narrowed to int, so only its low 32 bits are kept; equal core steps still
    // give equal hash codes.
    return (int) mCoreHorizontalVerticalTransformationStep.getHash();
  }

  public CoreHorizontalVerticalTransformationStep getInternal() {
    return mCoreHorizontalVerticalTransformationStep;
  }

  public HorizontalVerticalTransformationStep getInverse() {
    // If the core returns null, createFromInternal returns null and the field stays null, so the
    // core is asked again on the next call.
    if (mInverse == null) {
      mInverse = createFromInternal(mCoreHorizontalVerticalTransformationStep.getInverse());
    }
    return mInverse;
  }

  public boolean isInverse() {
    return mCoreHorizontalVerticalTransformationStep.isInverse();
  }

  public boolean isMissingProjectionEngineFiles() {
    return mCoreHorizontalVerticalTransformationStep.isMissingProjectionEngineFiles();
  }

  public List<String> getProjectionEngineFilenames() {
    // The core's file names are converted to a List once; a null result from ListConverter leaves
    // the field null and triggers another conversion next time.
    if (mProjectionEngineFilenames == null) {
      mProjectionEngineFilenames = ListConverter.toList(
          mCoreHorizontalVerticalTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  public int getWkid() {
    return mCoreHorizontalVerticalTransformationStep.getWKID();
  }

  public String getWkText() {
    return mCoreHorizontalVerticalTransformationStep.getWKText();
  }
}
