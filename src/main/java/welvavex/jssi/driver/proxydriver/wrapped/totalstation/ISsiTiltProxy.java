/*
 * Streams tilt readings from a native interface. Callers register tilt, tilt-state and
 * streaming-state listeners, call startStreamingTiltValues, and later call stopStreamingTiltValues
 * and remove the listeners. getTilt and getStreamingState poll the current values on demand.
 * isTiltStateSupported and listSupportedTiltStates report which tilt states the native side
 * handles. Every call forwards swigCPtr and this to JNI. This class keeps no listener list of its
 * own.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiTiltProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTiltProxy(long cPtr, boolean bFutureUse) {
    // The base receives the upcast address; swigCPtr below keeps the original for this interface's
    // calls.
    super(WelvavexSsiTotalStationJNI.ISsiTiltProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTiltProxy getSsiTilt(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltProxy_getSsiTilt(ISsiInterfaceProxy.getCPtr(obj), obj);
    // A zero pointer from the native cast becomes null.
    return (cPtr == 0) ? null : new ISsiTiltProxy(cPtr, false);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    // The listener goes down as its native pointer plus its Java object; a null listener arrives
    // as pointer zero.
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltChangedListener(swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltStateChangedListener(swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public StreamingStateProxy getStreamingState() {
    // The native call returns an int, which swigToEnum maps back to the matching
    // StreamingStateProxy constant.
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getStreamingState(swigCPtr, this));
  }

  public LevelTiltProxy getTilt() {
    // The returned tilt is wrapped with false as the second argument and without a zero check, so
    // a zero pointer still yields a wrapper.
    return new LevelTiltProxy(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getTilt(swigCPtr, this), false);
  }

  public boolean isTiltStateSupported(TiltStateProxy tiltState) {
    // A null tiltState throws NullPointerException from swigValue() before reaching native code.
    return WelvavexSsiTotalStationJNI.ISsiTiltProxy_isTiltStateSupported(swigCPtr, this, tiltState.swigValue());
  }

  public TiltStateVector listSupportedTiltStates() {
    // Wrapped with true, as the other list methods in these proxies do.
    return new TiltStateVector(WelvavexSsiTotalStationJNI.ISsiTiltProxy_listSupportedTiltStates(swigCPtr, this), true);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    // Removal passes the listener's native pointer again, so it should be the same object that was
    // added.
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltChangedListener(swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltStateChangedListener(swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void startStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_startStreamingTiltValues(swigCPtr, this);
  }

  public void stopStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_stopStreamingTiltValues(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltProxy(swigCPtr);
      }
      // Zeroing the pointer makes later getCPtr calls report zero, even when this wrapper did not
      // own the object.
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTiltProxy)
      equal = ((ISsiTiltProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Truncates the address to int, e.g. 0x100000010 hashes to 16, which stays consistent with
    // equals.
    return (int) this.swigCPtr;
  }
}
