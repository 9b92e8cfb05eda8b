package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

/**
 * Class for idle state streaming.
 * The idle data streaming functionality must be requested to start and stop.
 *
 *
 */
public class ISsiIdleDataProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiIdleDataProxy(long cPtr, boolean cMemoryOwn) {
    // The base class is given the upcast address and this class keeps the raw one for its own
    // calls.
    super(WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiIdleDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Extracts the <b>ISsiIdleData</b> interface from the given base interface.
   *
   * @param base The interface or <code>ISsiInterface</code>.
   *
   * @return The interface if there was success; otherwise <code>null</code>.
   */
   public static ISsiIdleDataProxy getSsiIdleData(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_getSsiIdleData(ISsiInterfaceProxy.getCPtr(base), base);
    // Zero means base lacks idle data support. The proxy is non-owning, so deleting it leaves
    // base's object alive.
    return (cPtr == 0) ? null : new ISsiIdleDataProxy(cPtr, false);
  }

  /**
   * Adds a <code>IIdleDataChangedListener</code> object to be notified when the idle data change.
   * @param listener An object which implements the IIdleDataChangedListener interface.
   * @see IIdleDataChangedListener.
   */
  public void addIdleDataChangedListener(IIdleDataChangedListenerProxy listener) {
    // A null listener is passed as native address 0.
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_addIdleDataChangedListener(swigCPtr, this, IIdleDataChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Adds a <code>IStreamingStateChangedListener</code> object to be notified when the streaming state changes.
   *
   * @see IStreamingStateChangedListener.
   */
  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership before the native delete means a repeat call through finalize cannot
      // double-free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiIdleDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class cleanup always runs, even if this class's address was already cleared.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiIdleDataProxy)
      equal = (((ISsiIdleDataProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Gets the state of streaming idle data.
   *
   * @return state
   */
  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_getStreamingState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Removes an registered <code>IIdleDataChangedListener</code> object from being notified when the idle data change.
   *
   * @see IIdleDataChangedListener.
   * @see addIdleDataChangedListener.
   */
  public void removeIdleDataChangedListener(IIdleDataChangedListenerProxy listener) {
    // Removal uses the listener's native address, so pass the same proxy object that was added.
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_removeIdleDataChangedListener(swigCPtr, this, IIdleDataChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Removes an registered <code>IStreamingStateChangedListener</code> object from being notified when the streaming state changes.
   *
   * @see IStreamingStateChangedListener.
   * @see addStreamingStateChangedListener.
   */
  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Starts notifying when the idle data change and call the registered
   * <code>IIdleDataChangedListener.onIdleDataChanged</code> method.
   *
   * @see IIdleDataChangedListener.
   */
  public void startStreamingIdleData() {
    // Callbacks reach only listeners already registered, so register them before starting.
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_startStreamingIdleData(swigCPtr, this);
  }

  /**
   * Stops notifying when the idle data change.
   *
   * @see IIdleDataChangedListener
   */
  public void stopStreamingIdleData() {
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_stopStreamingIdleData(swigCPtr, this);
  }
}
