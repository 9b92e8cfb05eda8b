/*
 * Wraps a native turn-to settings object built from a parameter and, optionally, a feature vector.
 * The wrapper owns what its public constructors create and frees it in delete, which finalize also
 * calls. Both getters return wrappers that do not own the native objects they point to.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToSettingsProxy {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TurnToSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TurnToSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TurnToSettingsProxy(ITurnToParameterProxy arg1) {
    // getCPtr maps a null parameter to address 0 before the native constructor is called.
    this(WelvavexSsiTotalStationJNI.new_TurnToSettingsProxy__SWIG_0(ITurnToParameterProxy.getCPtr(arg1), arg1), true);
  }

  public TurnToSettingsProxy(ITurnToParameterProxy arg1, TurnToFeatureVector arg2) {
    this(WelvavexSsiTotalStationJNI.new_TurnToSettingsProxy__SWIG_1(ITurnToParameterProxy.getCPtr(arg1), arg1, TurnToFeatureVector.getCPtr(arg2), arg2), true);
  }

  public TurnToFeatureVector getFeatures() {
    long cPtr = WelvavexSsiTotalStationJNI.TurnToSettingsProxy_getFeatures(swigCPtr, this);
    // Returns null when the native side gives address 0; otherwise the wrapper is built with
    // ownership false, so deleting it leaves the native vector alone.
    return (cPtr == 0) ? null : new TurnToFeatureVector(cPtr, false);
  }

  public ITurnToParameterProxy getParameter() {
    long cPtr = WelvavexSsiTotalStationJNI.TurnToSettingsProxy_getParameter(swigCPtr, this);
    // Same rule as getFeatures: null for address 0, else a non-owning wrapper.
    return (cPtr == 0) ? null : new ITurnToParameterProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
    return obj instanceof TurnToSettingsProxy && ((TurnToSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
