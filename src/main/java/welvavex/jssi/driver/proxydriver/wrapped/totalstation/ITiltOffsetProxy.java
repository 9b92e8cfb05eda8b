/*
 * Proxy for a native tilt offset, treated as an instrument error, giving sighting and trunnion
 * values read from native code on each call. It keeps its own address while the base class holds
 * the upcast one. The static getter narrows an instrument error to a tilt offset.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class ITiltOffsetProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  public ITiltOffsetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITiltOffsetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltOffsetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A zero result, meaning the native side returned no tilt offset for this error, becomes null;
   * the returned proxy never owns the native object.
   */
  public static ITiltOffsetProxy getTiltOffset(IInstrumentErrorProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTiltOffset(IInstrumentErrorProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new ITiltOffsetProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltOffsetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this class's cleanup, so the base sees a flag that is already cleared whenever
    // this class freed the object.
    super.delete();
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getSighting(swigCPtr, this);
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTrunnion(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITiltOffsetProxy)) {
      return false;
    }
    ITiltOffsetProxy that = (ITiltOffsetProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
