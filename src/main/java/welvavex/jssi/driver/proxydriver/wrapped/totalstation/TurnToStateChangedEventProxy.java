/*
 * Wraps a native event carrying a turn-to state. The public constructor creates and owns a native
 * event from a state's integer code, and getTurnToState maps the stored code back through
 * TurnToStateProxy.swigToEnum. delete or finalize releases an owned event once and zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToStateChangedEventProxy {
  private long swigCPtr;
  /**
   * Set for events created by the public constructor; false means the native event belongs
   * elsewhere.
   */
  protected boolean swigCMemOwn;

  public TurnToStateChangedEventProxy(long turnToStateChangedEventProxy, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = turnToStateChangedEventProxy;
  }

  public TurnToStateChangedEventProxy(TurnToStateProxy turnToState) {
    // Passes only the state's integer code; the new native event is owned by this wrapper.
    this(WelvavexSsiTotalStationJNI.new_TurnToStateChangedEventProxy(turnToState.swigValue()), true);
  }

  public static long getCPtr(TurnToStateChangedEventProxy e) {
    return (e == null) ? 0 : e.swigCPtr;
  }

  /**
   * Clears ownership before the native delete so a repeat call cannot free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Equal when both wrap the same native pointer.
    return (o instanceof TurnToStateChangedEventProxy) && (((TurnToStateChangedEventProxy) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public TurnToStateProxy getTurnToState() {
    // Throws IllegalArgumentException if the native code matches no known state.
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToStateChangedEventProxy_getTurnToState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
