/*
 * Wraps a native log-info object reached through WelvavexSsiGnssJNI, holding its address and a
 * flag for whether this wrapper must free it. Instance calls pass the stored address plus this
 * wrapper to a native function. The static accessors take a wrapper, send its address (0 for null)
 * and return a new non-owning wrapper of a more specific log-info kind, or null when the native
 * side returns 0. Memory is released at most once through delete(), whether it is called directly
 * or from finalize(), and equality and hashing follow the native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogInfoProxy {
  /**
   * Native address of the wrapped object; it is 0 once delete() has run, after which instance
   * calls pass 0 to the native side.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; protected so subclasses that share the
   * ownership can clear it before releasing their own pointer.
   */
  protected boolean swigCMemOwn;

  /**
   * Takes an existing native address without checking it; cMemoryOwn true hands the release duty
   * to this wrapper, false leaves it with whoever created the object.
   */
  public ILogInfoProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr    = cPtr;
  }

  /**
   * Static so a null wrapper becomes address 0 instead of throwing, which is how the static
   * accessors below accept null.
   */
  public static long getCPtr(ILogInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete() when the garbage collector finalizes the wrapper, so an owning wrapper that was
   * never released by hand still frees its native object.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: a second call, or a call from finalize() after a manual one,
   * finds the address already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so no later path, including a subclass
        // calling super.delete(), can free the same object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogInfoProxy(swigCPtr);
      }
      // The address is zeroed for non-owning wrappers too, which detaches them without touching
      // native memory.
      swigCPtr = 0;
    }
  }

  public ILogInfoProxy clone() {
    // The native side makes the copy; wrapping it with true makes the new wrapper its own
    // releaser, independent of this one.
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_clone(swigCPtr, this);
    return new ILogInfoProxy(cPtr, true);
  }

  public LoggingInfoTypeProxy getLoggingInfoType() {
    // The native call returns a raw value that swigToEnum maps to the matching
    // LoggingInfoTypeProxy constant.
    return LoggingInfoTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogInfoProxy_getLoggingInfoType(swigCPtr, this));
  }

  public static IAvailableMemoryProxy getAvailableMemory(ILogInfoProxy obj) {
    // Passing obj along with its address keeps the wrapper reachable, and so not finalized, while
    // the native call runs.
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getAvailableMemory(ILogInfoProxy.getCPtr(obj), obj);
    // A 0 result becomes null; otherwise the wrapper is built with false, so its delete() only
    // detaches it and never frees the native object.
    return (cPtr == 0) ? null : new IAvailableMemoryProxy(cPtr, false);
  }

  /**
   * Every accessor down to getLogTimeToGo repeats this pattern with its own native function and
   * wrapper type, so the same null and ownership rules apply to each.
   */
  public static ILogAchievedBaselineLengthProxy getLogAchievedBaselineLength(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAchievedBaselineLength(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogAchievedBaselineLengthProxy(cPtr, false);
  }

  public static ILogAntennaProxy getLogAntenna(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntenna(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogAntennaProxy(cPtr, false);
  }

  public static ILogAntennaHeightProxy getLogAntennaHeight(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntennaHeight(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogAntennaHeightProxy(cPtr, false);
  }

  public static ILogElevationMaskProxy getLogElevationMask(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogElevationMask(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogElevationMaskProxy(cPtr, false);
  }

  public static ILogFileInfoProxy getLogFileInfo(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogFileInfo(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogFileInfoProxy(cPtr, false);
  }

  public static ILogIntervalProxy getLogInterval(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogInterval(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogIntervalProxy(cPtr, false);
  }

  public static ILogPointNameProxy getLogPointName(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogPointName(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogPointNameProxy(cPtr, false);
  }

  public static ILogPostProcessingAssessmentProxy getLogPostProcessingAssessment(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogPostProcessingAssessment(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogPostProcessingAssessmentProxy(cPtr, false);
  }

  public static ILogSessionNameProxy getLogSessionName(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionName(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogSessionNameProxy(cPtr, false);
  }

  public static ILogSessionStateProxy getLogSessionState(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionState(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogSessionStateProxy(cPtr, false);
  }

  public static ILogStartTimeProxy getLogStartTime(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStartTime(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogStartTimeProxy(cPtr, false);
  }

  public static ILogStateProxy getLogState(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogState(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogStateProxy(cPtr, false);
  }

  public static ILogStaticEpochsProxy getLogStaticEpochs(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStaticEpochs(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogStaticEpochsProxy(cPtr, false);
  }

  public static ILogSurveyModeProxy getLogSurveyMode(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMode(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogSurveyModeProxy(cPtr, false);
  }

  public static ILogSurveyMotionStateProxy getLogSurveyMotionState(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMotionState(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogSurveyMotionStateProxy(cPtr, false);
  }

  public static ILogSurveyTypeProxy getLogSurveyType(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyType(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogSurveyTypeProxy(cPtr, false);
  }

  public static ILogTimeProxy getLogTime(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTime(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogTimeProxy(cPtr, false);
  }

  public static ILogTimeFastStaticProxy getLogTimeFastStatic(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeFastStatic(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogTimeFastStaticProxy(cPtr, false);
  }

  public static ILogTimeToGoProxy getLogTimeToGo(ILogInfoProxy obj) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeToGo(ILogInfoProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new ILogTimeToGoProxy(cPtr, false);
  }

  @Override
  public boolean equals(Object obj) {
    // Equal only to another ILogInfoProxy, subclasses included, holding the same base address; two
    // wrappers that have both been deleted hold 0 and so compare equal.
    if(obj instanceof ILogInfoProxy) return ((ILogInfoProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, e.g. 0x100000010 hashes to 16; equal addresses
    // still give equal hashes, as equals requires.
    return (int) this.swigCPtr;
  }

}
