/*
 * Wraps a native RTX quick-start interface through JNI calls in WelvavexSsiGnssJNI. A caller
 * derives it from a generic ISsiInterfaceProxy and may register initialization-state listeners.
 * The caller supplies a reference position with initRTXReferencePosition, can cancel that step or
 * complete the initialization, and reads progress through getCurrentState as an enum. Each method
 * forwards the native pointer together with this wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTXQuickStartProxy extends ISsiInterfaceProxy {
  /**
   * Native address of the quick-start interface; delete sets it to zero so later deletes skip the
   * free.
   */
  private long swigCPtr;

  public ISsiRTXQuickStartProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRTXQuickStartProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiRTXQuickStartProxy getSsiRTXQuickStart(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getSsiRTXQuickStart(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);

    // The wrapper is non-owning, so deleting it never frees the native interface; a zero pointer
    // yields null.
    return (cPtr == 0) ? null : new ISsiRTXQuickStartProxy(cPtr, false);
  }

  public void addRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_addRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

  public void cancelInitRTXReferencePosition() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_cancelInitRTXReferencePosition(swigCPtr, this);
  }

  public void completeInitialization() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_completeInitialization(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTXQuickStartProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRTXQuickStartProxy) && (((ISsiRTXQuickStartProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public RTXInitializationStateProxy getCurrentState() {
    // swigToEnum maps the native integer state to the enum.
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getCurrentState(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void initRTXReferencePosition(CoordinatesProxy referencePosition) {
    // The coordinates cross as their native pointer, which is zero when referencePosition is null.
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_initRTXReferencePosition(swigCPtr, this, CoordinatesProxy.getCPtr(referencePosition), referencePosition);
  }

  public void removeRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_removeRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

}
