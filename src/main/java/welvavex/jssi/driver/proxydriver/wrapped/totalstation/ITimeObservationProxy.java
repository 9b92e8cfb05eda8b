/*
 * Proxy for a native time observation, a kind of total station observation, giving a tick count
 * and a UTC time read from native code on each call. It keeps its own address while the base holds
 * the upcast one, and delete cleans up this class before calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITimeObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  public ITimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITimeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITimeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returned as a Java long straight from the native call, with no conversion here.
   */
  public long getTickCount() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTickCount(swigCPtr, this);
  }

  /**
   * Returned as a double taken directly from native code; nothing is stored on the Java side.
   */
  public double getTimeUtc() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTimeUtc(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITimeObservationProxy)) {
      return false;
    }
    ITimeObservationProxy that = (ITimeObservationProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
