/*
 * Wraps a native calibration container. It reports its calibration type, stores and returns the
 * list of calibration steps, and lists the supported parameter and requirement types. It also
 * builds parameters, runs a calibration and manages listeners for step changes. A typical path
 * creates parameters of supported types, collects them in a parameter vector and passes that
 * vector to runCalibrationBlocking. Returned wrappers differ in ownership: vectors and created
 * parameters free their native objects on delete, while requirements are non-owning wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationTypeProxy getType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getType(swigCPtr, this));
  }

  public void addCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy observer) {
    // Passes the listener's native address (zero when observer is null) together with the Java
    // object itself.
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_addCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(observer), observer);
  }

  public void removeCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy observer) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_removeCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(observer), observer);
  }

  public void setSteps(ICalibrationStepVector steps) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_setSteps(swigCPtr, this, ICalibrationStepVector.getCPtr(steps), steps);
  }

  public ICalibrationStepVector getSteps() {
    // The step vector wrapper owns the returned native vector, so deleting or collecting that
    // wrapper frees the vector.
    return new ICalibrationStepVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getSteps(swigCPtr, this), true);
  }

  public boolean isSupported(CalibrationParameterTypeProxy calibrationParameterType) {
    // The enum is passed as its integer swigValue, so a null type throws NullPointerException
    // before any native call.
    return WelvavexSsiCommonJNI.ICalibrationContainerProxy_isSupported(swigCPtr, this, calibrationParameterType.swigValue());
  }

  public CalibrationParameterTypeVector listSupportedCalibrationParameterTypes() {
    return new CalibrationParameterTypeVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_listSupportedCalibrationParameterTypes(swigCPtr, this), true);
  }

  public CalibrationRequirementTypeVector listSupportedCalibrationRequirementTypes() {
    return new CalibrationRequirementTypeVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_listSupportedCalibrationRequirementTypes(swigCPtr, this), true);
  }

  public ICalibrationParameterProxy createParameter(CalibrationParameterTypeProxy calibrationParameterType) {
    // A zero address means no parameter was created for that type and yields null. Any other
    // address gives the caller an owning wrapper.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationContainerProxy_createParameter(swigCPtr, this, calibrationParameterType.swigValue());
    return (cPtr == 0) ? null : new ICalibrationParameterProxy(cPtr, true);
  }

  public void runCalibrationBlocking(ICalibrationParameterVector calibrationParameters) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_runCalibrationBlocking(swigCPtr, this, ICalibrationParameterVector.getCPtr(calibrationParameters), calibrationParameters);
  }

  public ICalibrationRequirementProxy getCalibrationRequirement(CalibrationRequirementTypeProxy calibrationRequirementType) {
    // The result is wrapped without ownership, so deleting it never frees the native requirement.
    // There is no zero check, so a zero address still yields a wrapper that holds address zero.
    return new ICalibrationRequirementProxy(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getCalibrationRequirement(swigCPtr, this, calibrationRequirementType.swigValue()), false);
  }

  public void onCalibrationStepChanged(ICalibrationStepProxy step) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_onCalibrationStepChanged(swigCPtr, this, ICalibrationStepProxy.getCPtr(step), step);
  }

  public boolean equals(Object o) {
    return o instanceof ICalibrationContainerProxy && ((ICalibrationContainerProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
