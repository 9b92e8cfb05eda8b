/*
 * Wraps a native positioning interface for Java through JNI calls in WelvavexSsiGnssJNI.
 * getSsiPositioning derives an instance from a generic ISsiInterfaceProxy. The instance is then
 * used to add position and streaming-state listeners, to query or create positioning parameters,
 * and to start or stop positioning. Each wrapper holds the raw native pointer. The inherited
 * ownership flag decides whether delete frees the native object, and zeroing the pointer stops any
 * later delete from freeing it again.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiPositioningProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiPositioningProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted to the base-interface view, while this class
    // keeps the unconverted one; both refer to the same native object.
    super(WelvavexSsiGnssJNI.ISsiPositioningProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPositioningProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiPositioningProxy getSsiPositioning(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_getSsiPositioning(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);

    // A zero result means the given interface offers no positioning, so the method returns null.
    // Otherwise the wrapper is non-owning, so deleting it never frees the native object.
    return (cPtr == 0) ? null : new ISsiPositioningProxy(cPtr, false);
  }

  public void addPositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_addPositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public IPositioningParameterProxy createPositioningParameter(PositioningParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_createPositioningParameter(swigCPtr, this, type.swigValue());

    // The created parameter belongs to the returned wrapper, which frees it when it is deleted or
    // finalized.
    return (cPtr == 0) ? null : new IPositioningParameterProxy(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a second call, from finalize or another
        // thread, cannot free the same object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiPositioningProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiPositioningProxy) && (((ISsiPositioningProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiPositioningProxy_getStreamingState(swigCPtr, this));
  }

  public int hashCode() {
    // Truncates the 64-bit pointer to an int. Wrappers that are equal share a pointer, so they
    // also share this hash.
    return (int) swigCPtr;
  }

  public boolean isSupported(PositioningParameterTypeProxy positioningParameterType) {
    return WelvavexSsiGnssJNI.ISsiPositioningProxy_isSupported(swigCPtr, this, positioningParameterType.swigValue());
  }

  public PositioningParameterTypeVector listSupportedPositioningParameterTypes() {
    return new PositioningParameterTypeVector(WelvavexSsiGnssJNI.ISsiPositioningProxy_listSupportedPositioningParameterTypes(swigCPtr, this), true);
  }

  public void removePositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_removePositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void startPositioning(PositioningSettingsProxy settings) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_startPositioning(swigCPtr, this, PositioningSettingsProxy.getCPtr(settings), settings);
  }

  public void stopPositioning() {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_stopPositioning(swigCPtr, this);
  }
}
