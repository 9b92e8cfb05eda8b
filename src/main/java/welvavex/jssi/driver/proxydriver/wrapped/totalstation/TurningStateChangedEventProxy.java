/*
 * Wraps a native event carrying a turning state. The public constructor builds an owned native
 * event from the state's integer code, and getTurningState converts the stored code back with
 * TurningStateProxy.swigToEnum. The native event is released once by delete or finalize, only when
 * owned, after which the pointer is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurningStateChangedEventProxy {
  private long swigCPtr;
  /**
   * Ownership flag; a wrapper built from an existing pointer with false never frees it.
   */
  protected boolean swigCMemOwn;

  public TurningStateChangedEventProxy(long turningStateChangedEventProxy, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = turningStateChangedEventProxy;
  }

  public TurningStateChangedEventProxy(TurningStateProxy turningState) {
    // Only the enum's integer code reaches native code.
    this(WelvavexSsiTotalStationJNI.new_TurningStateChangedEventProxy(turningState.swigValue()), true);
  }

  public static long getCPtr(TurningStateChangedEventProxy e) {
    return (e == null) ? 0 : e.swigCPtr;
  }

  /**
   * Synchronized so a concurrent explicit delete and finalize free the event at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurningStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Identity is the native pointer, not the state value.
    return (o instanceof TurningStateChangedEventProxy) && (((TurningStateChangedEventProxy) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public TurningStateProxy getTurningState() {
    // An unknown native code makes swigToEnum throw IllegalArgumentException.
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurningStateChangedEventProxy_getTurningState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
