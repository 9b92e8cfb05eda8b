/*
 * Controls a native track light by state. Supported states can be listed or checked one at a time,
 * setTrackLightState sets one, and getTrackLightState reads the current one back. States cross JNI
 * as the int from swigValue and return through TrackLightStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTrackLightProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTrackLightProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTrackLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTrackLightProxy getSsiTrackLight(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getSsiTrackLight(ISsiInterfaceProxy.getCPtr(obj), obj);
    // Null when the native cast returns address zero.
    return (cPtr == 0) ? null : new ISsiTrackLightProxy(cPtr, false);
  }

  public TrackLightStateProxy getTrackLightState() {
    // swigToEnum maps the native int back to its TrackLightStateProxy constant.
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getTrackLightState(swigCPtr, this));
  }

  public boolean isTrackLightStateSupported(TrackLightStateProxy trackLightState) {
    return WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_isTrackLightStateSupported(swigCPtr, this, trackLightState.swigValue());
  }

  public TrackLightStateVector listSupportedTrackLightStates() {
    // Wrapped with true, as the other list methods are.
    return new TrackLightStateVector(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_listSupportedTrackLightStates(swigCPtr, this), true);
  }

  public void setTrackLightState(TrackLightStateProxy trackLightState) {
    // A null state throws NullPointerException from swigValue() before the native setter runs.
    WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_setTrackLightState(swigCPtr, this, trackLightState.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached only while the ownership flag is still set, and the flag is cleared just before,
        // so the native object is freed at most once by this wrapper.
        WelvavexSsiTotalStationJNI.delete_ISsiTrackLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTrackLightProxy)
      equal = ((ISsiTrackLightProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Low 32 bits of the address as the hash; wrappers that equals treats as equal share the same
    // pointer and hash.
    return (int) this.swigCPtr;
  }
}
