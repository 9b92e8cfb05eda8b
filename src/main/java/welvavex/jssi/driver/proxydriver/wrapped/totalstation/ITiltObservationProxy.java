/*
 * Proxy for a native tilt observation, a kind of total station observation, giving sighting and
 * trunnion values and a tilt state. Each getter reads from native code on every call. It keeps its
 * own address while the base holds the upcast address, and delete frees through this class's
 * destructor before calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  public ITiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address, and this class keeps the original in its own private
    // field.
    super(WelvavexSsiTotalStationJNI.ITiltObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Nothing is cached here: each call crosses into native code, and after delete it passes address
   * 0.
   */
  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getSighting(swigCPtr, this);
  }

  /**
   * The native integer state becomes an enum constant through TiltStateProxy.swigToEnum.
   */
  public TiltStateProxy getState() {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITiltObservationProxy_getState(swigCPtr, this));
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getTrunnion(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITiltObservationProxy)) {
      return false;
    }
    ITiltObservationProxy that = (ITiltObservationProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
