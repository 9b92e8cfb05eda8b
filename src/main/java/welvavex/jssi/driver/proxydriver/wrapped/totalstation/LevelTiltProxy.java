/*
 * Wraps a native tilt reading holding a TiltStateProxy state and two doubles, sighting and
 * trunnion. Each accessor forwards the native address to WelvavexSsiTotalStationJNI, and enum
 * values cross as int codes. The wrapper frees the native object in delete only when it owns it,
 * and finalize calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LevelTiltProxy {

  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; the public constructors set it, while the
   * address constructor takes it from the caller.
   */
  protected transient boolean swigCMemOwn;

  public LevelTiltProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LevelTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete and finalize cannot both free the object; ownership is dropped
   * before the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LevelTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LevelTiltProxy(int arg1, double arg2, double arg3) {
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_0(arg1, arg2, arg3), true);
  }

  public LevelTiltProxy() {
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_1(), true);
  }

  public LevelTiltProxy(LevelTiltProxy arg1) {
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_2(LevelTiltProxy.getCPtr(arg1), arg1), true);
  }

  public TiltStateProxy getTiltState() {
    // The native int code is turned back into an instance with TiltStateProxy.swigToEnum, which
    // throws IllegalArgumentException for a code it cannot match.
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.LevelTiltProxy_getTiltState(swigCPtr, this));
  }

  public void setTiltState(TiltStateProxy arg2) {
    // A null arg2 throws NullPointerException here, before any native call.
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setTiltState(swigCPtr, this, arg2.swigValue());
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getSighting(swigCPtr, this);
  }

  public void setSighting(double arg2) {
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setSighting(swigCPtr, this, arg2);
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getTrunnion(swigCPtr, this);
  }

  public void setTrunnion(double arg2) {
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setTrunnion(swigCPtr, this, arg2);
  }

  public boolean equals(Object obj) {
    return obj instanceof LevelTiltProxy && ((LevelTiltProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
