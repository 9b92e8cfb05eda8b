package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiIdleAnglesProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiIdleAnglesProxy(long cPtr, boolean cMemoryOwn) {
    // The base class holds the upcast address and this field keeps the derived one. Native calls
    // in this class use the derived one.
    super(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiIdleAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Extracts the <b>ISsiIdleAngles</b> interface from the given base interface.
   *
   * @param base The interface or <code>ISsiInterface</code>.
   *
   * @return The interface if there was success; otherwise <code>null</code>.
   */
   public static ISsiIdleAnglesProxy getSsiIdleAngles(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getSsiIdleAngles(ISsiInterfaceProxy.getCPtr(base), base);
    // Zero means idle angles are unsupported on base. The new proxy borrows the object and will
    // not delete it.
    return (cPtr == 0) ? null : new ISsiIdleAnglesProxy(cPtr, false);
  }

  /**
   * Adds a <code>IIdleAnglesChangedListener</code> object to be notified when the angles change.
   *
   * @see IIdleAnglesChangedListener.
   */
  public void addIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy listener) {
    // The Java listener object is passed as well as its address. A null listener is passed as
    // address 0.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addIdleAnglesChangedListener(swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Adds a <code>IStreamingStateChangedListener</code> object to be notified when the streaming state changes.
   *
   * @see IStreamingStateChangedListener.
   */
  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before the free, so a repeat call from finalize does nothing.
        WelvavexSsiTotalStationJNI.delete_ISsiIdleAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiIdleAnglesProxy)
      equal = (((ISsiIdleAnglesProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Gets the last known idle angles values.
   *
   * @return Idle angles in spherical format.
   */
  public SphericalAnglesProxy getIdleAngles() {
    // Each call wraps a fresh native angles value owned by the returned proxy, which frees it.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getIdleAngles(swigCPtr, this), true);
  }

  /**
   * Gets the state of streaming idle angles
   *
   * @return state
   */
  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getStreamingState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    // Consistent with equals: both depend only on the native address.
    return (int) swigCPtr;
  }

  /**
   * Removes an registered <code>IIdleAnglesChangedListener</code> object from being notified when the angles change.
   *
   * @see IIdleAnglesChangedListener.
   * @see addIdleAnglesChangedListener.
   */
  public void removeIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy listener) {
    // The native side matches the listener to remove by the address it received when the listener
    // was added.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeIdleAnglesChangedListener(swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Removes an registered <code>IStreamingStateChangedListener</code> object from being notified when the streaming state changes.
   *
   * @see IStreamingStateChangedListener.
   * @see addStreamingStateChangedListener.
   */
  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Starts notifying when the angles change and call the registered
   * <code>IIdleAnglesChangedListener.onIdleAnglesChanged</code> method.
   *
   * @see IIdleAnglesChangedListener.
   */
  public void startStreamingIdleAngles() {
    // Notifications go to the listeners registered through addIdleAnglesChangedListener, so add
    // listeners before starting to receive every change.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_startStreamingIdleAngles(swigCPtr, this);
  }

  /**
   * Stops notifying when the angles change.
   *
   * @see IIdleAnglesChangedListener
   */
  public void stopStreamingIdleAngles() {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_stopStreamingIdleAngles(swigCPtr, this);
  }
}
