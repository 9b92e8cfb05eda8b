/*
 * Java handle to a native time-estimate object. Construction sets the native address and an
 * ownership flag, each getter forwards that address to WelvavexSsiCommonJNI, and delete() frees
 * the native object at most once, and only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class TimeEstimateProxy {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TimeEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TimeEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free and the address zeroed after it, so a second
    // delete() or the finalizer does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_TimeEstimateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TimeEstimateProxy() {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_0(), true);
  }

  public TimeEstimateProxy(long arg1, long arg2, long arg3) {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_1(arg1, arg2, arg3), true);
  }

  public TimeEstimateProxy(long arg1) {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_2(arg1), true);
  }

  public long getPredictedDuration() {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getPredictedDuration(swigCPtr, this);
  }

  public long getTimeElapsed() {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getTimeElapsed(swigCPtr, this);
  }

  public long getTimeRemaining() {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getTimeRemaining(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    // Two handles are equal only when they wrap the same native address; hashCode truncates that
    // address to its low 32 bits.
    return obj instanceof TimeEstimateProxy && ((TimeEstimateProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
