package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * <h1>Interface: ISsiTracking</h1>
 *
 * @javascript_implements ISsiInterface
 *
 * <br>Description:</br>
 * <p>Device interface representing the capability of the device to allow for tracking
 * sessions specific to the device.</p>
 *
 * <br>Use Cases:</br>
 * <p>Use this interface to operate a tracking session on the device,
 * respecting the capabilities of the device.</p>
 */
public class ISsiTrackingProxy extends ISsiInterfaceProxy {
  /**
   * Holds the native address of this object as its own type, while the superclass holds the
   * address produced by the upcast.
   */
  private long swigCPtr;

  public  ISsiTrackingProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy must receive the upcast address, because the two native addresses can differ
    // under multiple inheritance; this proxy keeps the original address.
    super(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTrackingProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null when the native side yields 0, meaning the base object does not offer tracking.
   * The result never owns native memory, so deleting it leaves the base object intact.
   */
  public static ISsiTrackingProxy getSsiTracking(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getSsiTracking(ISsiInterfaceProxy.getCPtr(base), base);
    return (cPtr == 0) ? null : new ISsiTrackingProxy(cPtr, false);
  }

  /**
   * <p>Adds a listener object for tracking observations.</p>
   * @param Listener: listener object
   */
  public void addTrackingObservationsListener(ITrackingObservationsListenerProxy Listener) {
    // The Java listener object is passed along with its address, so it must stay alive for as long
    // as it is registered.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(Listener), Listener);
  }

  /**
   * <p>Adds a listener object for tracking state changes</p>
   * @param Listener: listener object
   */
  public void addTrackingStateChangedListener(ITrackingStateChangedListenerProxy Listener) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(Listener), Listener);
  }

  /**
   * Frees native memory only when this proxy owns it, and clears the flag first so a repeated call
   * or a later finalize cannot free it twice. The superclass delete then resets its own pointer.
   */
  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiTotalStationJNI.delete_ISsiTrackingProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
      super.delete();
  }

  /**
   * Two proxies are equal only when they wrap the same native address, not when their device state
   * matches.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTrackingProxy)
      equal = ((ISsiTrackingProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * <p>Gets the current tracking state of the device</p>
   */
  public TrackingStateProxy getTrackingState() {
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getTrackingState(swigCPtr, this));
  }

  /**
   * Truncates the 64-bit address to an int, which keeps it consistent with equals.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * <p>Checks if a tracking mode is supported on this device</p>
   * @param trackingMode ::TrackingMode trackingMode
   */
  public boolean isTrackingModeSupported(TrackingModeProxy trackingMode) {
    // A null mode throws a NullPointerException here before any native call is made.
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTrackingModeSupported(swigCPtr, this, trackingMode.swigValue());
  }

  /**
   * <p>Checks if a target is supported for tracking</p>
   * @param target : Interface Target target - the target to be checked
   */
  public boolean isTargetSupported(ITargetProxy target) {
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_0(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  /**
   * <p>Lists all tracking modes which are supported by this device</p>
   */
  public TrackingModeVector listSupportedTrackingModes() {
    // The returned vector owns its native copy and frees it when it is deleted.
    return new TrackingModeVector(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_listSupportedTrackingModes(swigCPtr, this), true);
  }

  /**
   * <p>Removes a listener object for tracking observations.</p>
   * @param Listener: listener object
   */
  public void removeTrackingObservationsListener(ITrackingObservationsListenerProxy Listener) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(Listener), Listener);
  }

  /**
   * <p>Removes a listener object for tracking state changes</p>
   * @param Listener: listener object
   */
  public void removeTrackingStateChangedListener(ITrackingStateChangedListenerProxy Listener) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(Listener), Listener);
  }

  /**
   * <p>Stops tracking.<p>
   */
  public void stopTracking() {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_stopTracking(swigCPtr, this);
  }

  /**
   * <p>Starts tracking without specifying a tracking mode.</p>
   */
  public void startTracking() {
    // Starts tracking without a mode, leaving the choice to the native side.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_0(swigCPtr, this);
  }

  /**
   * <p>Checks if a target is supported for tracking</p>
   * @param target : Interface Target target - the target to be checked
   * @param trackingMode : :TrackingMode trackingMode - the mode to be applied
   */
  public boolean isTargetSupported(ITargetProxy target, TrackingModeProxy trackingMode) {
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_1(swigCPtr, this, ITargetProxy.getCPtr(target), target, trackingMode.swigValue());
  }

  /**
   * <p>Starts tracking with a tracking mode.</p>
   * @param trackingMode : :TrackingMode trackingMode - the mode to be applied
   */
  public void startTracking(TrackingModeProxy trackingMode) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_1(swigCPtr, this, trackingMode.swigValue());
  }

}
