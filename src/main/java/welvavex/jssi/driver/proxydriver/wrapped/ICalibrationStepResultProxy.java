/*
 * Extends the calibration step wrapper with access to the step's results, keyed by
 * CalibrationResultTypeProxy. It keeps its own native address as the derived type, while the
 * superclass holds the address converted to the base type, and the two are freed in order through
 * a chained delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepResultProxy extends ICalibrationStepProxy {
  /**
   * Address as the derived type; it hides the superclass field, which holds the upcast address and
   * may differ from this one.
   */
  private long swigCPtr;

  public ICalibrationStepResultProxy(long cPtr, boolean cMemoryOwn) {
    // Native code converts the address to the base type before the superclass stores it, and the
    // same ownership flag is shared by both levels.
    super(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepResultProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the derived deleter and clears the shared ownership flag first, so super.delete
   * only zeroes the base address and does not free the object a second time.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof ICalibrationStepResultProxy) {
      ICalibrationStepResultProxy anICalibrationStepResultProxy = (ICalibrationStepResultProxy)anObject;
      return (anICalibrationStepResultProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
    // The result wrapper does not own its native memory, so deleting it leaves the result alive.
    return new ICalibrationResultProxy(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResult(swigCPtr, this, type.swigValue()), false);
  }

  /**
   * The returned vector owns its native memory (true), so deleting or finalizing it frees the
   * collection.
   */
  public ICalibrationResultVector getCalibrationResults() {
    return new ICalibrationResultVector(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResults(swigCPtr, this), true);
  }

  public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
    // The type is sent as its swigValue, so a null type throws before any native call.
    return WelvavexSsiCommonJNI.ICalibrationStepResultProxy_hasCalibrationResult(swigCPtr, this, type.swigValue());
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
