/*
 * Exposes a native panorama camera feature to Java: callers register image, state and status
 * listeners, may estimate a panorama from a parameter vector, then start and stop it and poll its
 * state. Every call passes this object's native address and the object itself to
 * WelvavexSsiVisionJNI. Listener and parameter arguments are passed both as native addresses and
 * as Java references. Teardown here runs before ICameraFeatureProxy.delete, which clears the
 * base-class address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeaturePanoramaProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeaturePanoramaProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeaturePanoramaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the native delete runs only while the address is non-zero and
   * swigCMemOwn is true, and that flag is cleared before the call, so a second delete, or the
   * finalizer after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeaturePanoramaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void addPanoramaImageListener(IPanoramaImageListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaImageListener(swigCPtr, this, IPanoramaImageListenerProxy.getCPtr(listener), listener);
  }

  public void addPanoramaStateListener(IPanoramaStateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaStateListener(swigCPtr, this, IPanoramaStateListenerProxy.getCPtr(listener), listener);
  }

  public void addPanoramaStatusListener(IPanoramaStatusListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_addPanoramaStatusListener(swigCPtr, this, IPanoramaStatusListenerProxy.getCPtr(listener), listener);
  }

  public IPanoramaEstimateProxy estimatePanorama(ICaptureParameterVector parameters) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_estimatePanorama(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
    // The estimate is wrapped with ownership true, so releasing it falls to the returned wrapper;
    // a zero native result maps to null.
    return (cPtr == 0) ? null : new IPanoramaEstimateProxy(cPtr, true);
  }

  public PanoramaStateProxy getPanoramaState() {
    // PanoramaStateProxy.swigToEnum maps the native int state back to a Java enum constant.
    return PanoramaStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_getPanoramaState(swigCPtr, this));
  }

  public void removePanoramaImageListener(IPanoramaImageListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaImageListener(swigCPtr, this, IPanoramaImageListenerProxy.getCPtr(listener), listener);
  }

  public void removePanoramaStateListener(IPanoramaStateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaStateListener(swigCPtr, this, IPanoramaStateListenerProxy.getCPtr(listener), listener);
  }

  public void removePanoramaStatusListener(IPanoramaStatusListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_removePanoramaStatusListener(swigCPtr, this, IPanoramaStatusListenerProxy.getCPtr(listener), listener);
  }

  public void startPanorama(ICaptureParameterVector parameters) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_startPanorama(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
  }

  public void stopPanorama() {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_stopPanorama(swigCPtr, this);
  }

  /**
   * Two wrappers are equal when they hold the same native address, whichever Java instances they
   * are; hashCode casts that same address, so it agrees with this.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeaturePanoramaProxy)
      equal = ((ICameraFeaturePanoramaProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
