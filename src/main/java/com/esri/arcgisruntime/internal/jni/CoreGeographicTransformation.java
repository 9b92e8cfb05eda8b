package com.esri.arcgisruntime.internal.jni;

/**
 * A concatenation of one or more transformation steps to form a transformation
 * from one coordinate system to another.
 * <h3>Note:</h3>
 * Geographic transformations are used to transform from one datum to
 * another and from one spatial reference to another. They
 * represent a sequence of geographic transformation steps.
 */
public class CoreGeographicTransformation extends CoreDatumTransformation {

  private CoreGeographicTransformation() {
    super();
  }

  /**
   * Initialize a CoreGeographicTransformation object.
   * @param steps The transformation steps that form a transformation from one
   * coordinate system to another.
   */
  public CoreGeographicTransformation(CoreArray steps) {
    // A null steps array is passed to native code as handle 0; this wrapper does not reject it.
    handle = nativeCreateWithSteps(steps != null ? steps.getHandle() : 0);
  }

  public static CoreGeographicTransformation fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }

    // The private constructor creates no native instance here, so the handle is normally 0 and the
    // destroy below does not run.
    CoreGeographicTransformation ret = new CoreGeographicTransformation();
    
    // If we are replacing the native instance, dispose the current one (from CoreDatumTransformation)
    if (ret.handle != 0) {
      nativeDestroy(ret.handle);
    }
    
    // The wrapper takes over the given handle and destroys it when it is finalized, so the caller
    // must not destroy it too.
    ret.handle = handle;

    return ret;
  }
  
  /**
   * Initialize a CoreGeographicTransformation object.
   * @param step A transformation step used by geographic and vertical
   * transformations.
   */
  public CoreGeographicTransformation(CoreGeographicTransformationStep step) {
    handle = nativeCreateWithStep(step != null ? step.getHandle() : 0);
  }

  /**
   * Return the geographic transformation steps.
   * @return (CoreArray) The geographic transformation steps.
   */
  public CoreArray getSteps() {
    // Each call wraps a newly returned native array handle; a 0 handle yields null.
    return CoreArray.fromHandle(nativeGetSteps(getHandle()));
  }

  private static native long nativeCreateWithSteps(long steps);
  private static native long nativeCreateWithStep(long step);
  private static native long nativeGetSteps(long this_);
}
