/*
 * Wraps a native log-parameter object. It reports the parameter type and offers static accessors
 * that turn a general parameter wrapper into a non-owning wrapper of a specific kind, such as
 * interval, point code or post-processing assessment. The address field, the ownership flag and
 * the delete() release path work as in ILogInfoProxy, and subclasses share the ownership flag with
 * this class. Equality and hashing follow the stored base address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogParameterProxy {
  /**
   * Base-type address; for a subclass instance this is the upcast address, not the derived one.
   */
  private long swigCPtr;
  /**
   * Shared with subclasses, whose delete() clears it first so this class's delete() never frees
   * the object a second time.
   */
  protected boolean swigCMemOwn;

  public ILogParameterProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr    = cPtr;
  }

  /**
   * Returns 0 for null, which lets the static accessors accept a null wrapper.
   */
  public static long getCPtr(ILogParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper calls the native delete, and only once because the flag is cleared
   * first; every wrapper is detached by zeroing the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LogParameterTypeProxy getLogParameterType() {
    // Maps the raw native type value to a LogParameterTypeProxy constant through swigToEnum.
    return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogParameterProxy_getLogParameterType(swigCPtr, this));
  }

  public static ILogAntennaHeightParameterProxy getLogAntennaHeightParameter(ILogParameterProxy obj) {
    // The wrapper is passed with its address so it stays reachable during the call; a 0 result
    // becomes null, and any other result becomes a wrapper built with false that never frees the
    // native object. The other accessors follow the same steps.
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogAntennaHeightParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogAntennaHeightParameterProxy(cPtr, false);
  }

  public static ILogDiagnosticParameterProxy getLogDiagnosticParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogDiagnosticParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogDiagnosticParameterProxy(cPtr, false);
  }

  public static ILogDurationParameterProxy getLogDurationParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogDurationParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogDurationParameterProxy(cPtr, false);
  }

  public static ILogFastStaticTimeParameterProxy getLogFastStaticTimeParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogFastStaticTimeParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogFastStaticTimeParameterProxy(cPtr, false);
  }

  public static ILogFileParameterProxy getLogFileParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogFileParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogFileParameterProxy(cPtr, false);
  }

  public static ILogIntervalParameterProxy getLogIntervalParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogIntervalParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogIntervalParameterProxy(cPtr, false);
  }

  public static ILogPointCodeParameterProxy getLogPointCodeParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointCodeParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogPointCodeParameterProxy(cPtr, false);
  }

  public static ILogPointNameParameterProxy getLogPointNameParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointNameParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogPointNameParameterProxy(cPtr, false);
  }

  public static ILogPostProcessingAssessmentParameterProxy getLogPostProcessingAssessmentParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPostProcessingAssessmentParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogPostProcessingAssessmentParameterProxy(cPtr, false);
  }

  public static ILogStartTimeParameterProxy getLogStartTimeParameter(ILogParameterProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogStartTimeParameter(ILogParameterProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogStartTimeParameterProxy(cPtr, false);
  }

  @Override
  public boolean equals(Object obj) {
    // Compares only the base addresses stored in this class.
    if(obj instanceof ILogParameterProxy) return ((ILogParameterProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    // Truncates the address to its low 32 bits for the hash.
    return (int) this.swigCPtr;
  }

}
