/*
 * Wraps a native calibration step behind a Java handle that holds its native address (swigCPtr)
 * and whether this wrapper must free it (swigCMemOwn). Each instance method forwards to a static
 * function in WelvavexSsiCommonJNI, passing the address together with this. The three static
 * getters ask native code for the step as its automatic, manual or result form and wrap the answer
 * without ownership, or return null when the address comes back 0. getState and getType turn
 * native integers back into enum constants through swigToEnum, and setState sends one the other
 * way.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepProxy {
  /**
   * Native address of the wrapped step; it becomes 0 after delete, and later calls then pass 0 to
   * native code.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object. It is protected so
   * that subclass delete methods can clear it before this class's delete runs.
   */
  protected boolean swigCMemOwn;

  public ICalibrationStepProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-safe address lookup used whenever a wrapper is handed to native code: a null wrapper
   * becomes address 0.
   */
  public static long getCPtr(ICalibrationStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A native result of 0 yields null; otherwise the wrapper is built with ownership false, so
   * deleting it never frees the step.
   */
  public static ICalibrationStepAutomaticProxy getCalibrationStepAutomatic(ICalibrationStepProxy calibrationStep) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepAutomatic(getCPtr(calibrationStep), calibrationStep);
    return (cPtr == 0) ? null : new ICalibrationStepAutomaticProxy(cPtr, false);
  }

  public static ICalibrationStepManualProxy getCalibrationStepManual(ICalibrationStepProxy calibrationStep) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepManual(getCPtr(calibrationStep), calibrationStep);
    return (cPtr == 0) ? null : new ICalibrationStepManualProxy(cPtr, false);
  }

  public static ICalibrationStepResultProxy getCalibrationStepResult(ICalibrationStepProxy calibrationStep) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepResult(getCPtr(calibrationStep), calibrationStep);
    return (cPtr == 0) ? null : new ICalibrationStepResultProxy(cPtr, false);
  }

  /**
   * The listener crosses as its address plus the Java object; a null listener is sent as address
   * 0.
   */
  public void addCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancel() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_cancel(swigCPtr, this);
  }

  public void confirm() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_confirm(swigCPtr, this);
  }

  /**
   * Can be called more than once: the first call zeroes the address, so later calls and the
   * finalizer do nothing. The ownership flag is cleared before the native free, so the free can
   * happen at most once, and synchronized keeps an explicit delete and the finalizer from
   * overlapping.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native address, not Java identity: two wrappers over the same step are equal,
   * and any two deleted wrappers (both at address 0) are too.
   */
  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof ICalibrationStepProxy) {
      ICalibrationStepProxy anICalibrationStepProxy = (ICalibrationStepProxy)anObject;
      return (anICalibrationStepProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  /**
   * Frees owned native memory at garbage collection if delete was never called.
   */
  @Override
  public void finalize() {
    delete();
  }

  public CalibrationStateProxy getState() {
    return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getState(swigCPtr, this));
  }

  public CalibrationStepTypeProxy getType() {
    return CalibrationStepTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getType(swigCPtr, this));
  }

  /**
   * Truncates the 64-bit address to an int; equal addresses give equal hashes, which matches
   * equals.
   */
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isCanceled() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isCanceled(swigCPtr, this);
  }

  public boolean isConfirmed() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isConfirmed(swigCPtr, this);
  }

  public boolean isProgressUpdateSupported() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isProgressUpdateSupported(swigCPtr, this);
  }

  public void prepare() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_prepare(swigCPtr, this);
  }

  public void removeCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void reset() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_reset(swigCPtr, this);
  }

  /**
   * The parameter vector crosses as its native address, so a null vector is sent as 0.
   */
  public void runAction(ICalibrationParameterVector parameters) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_runAction(swigCPtr, this, ICalibrationParameterVector.getCPtr(parameters), parameters);
  }

  /**
   * state must not be null, because its swigValue is read before the call.
   */
  public void setState(CalibrationStateProxy state) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_setState(swigCPtr, this, state.swigValue());
  }

}
