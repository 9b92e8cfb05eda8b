/*
 * Wraps a native status-light interface for Java code. The static getSsiStatusLight cast turns a
 * generic interface proxy into this view. Instance methods forward to JNI with the stored pointer
 * and wrap what comes back as vectors or configuration objects. Each instance holds its own
 * pointer next to the upcast pointer the base class keeps, and delete releases both. After that,
 * calls pass a zero pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiStatusLightProxy extends ISsiInterfaceProxy {
  /**
   * Native address of this interface as returned to the constructor; it becomes zero after delete,
   * the same value getCPtr reports for a null wrapper.
   */
  private long swigCPtr;

  public ISsiStatusLightProxy(long cPtr, boolean bFutureUse) {
    // The base gets the address converted to the base interface type, because a C++ base subobject
    // can sit at a different address than the derived object.
    super(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiStatusLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiStatusLightProxy getSsiStatusLight(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getSsiStatusLight(ISsiInterfaceProxy.getCPtr(obj), obj);
    // A zero pointer from the native cast becomes null rather than a wrapper around address zero;
    // false is passed here, while createStatusLightConfiguration passes true.
    return (cPtr == 0) ? null : new ISsiStatusLightProxy(cPtr, false);
  }

  public IStatusLightConfigurationProxy createStatusLightConfiguration(StatusLightTypeProxy type) {
    // A null type throws NullPointerException from swigValue() before any native call. Passing
    // this next to the pointer keeps the wrapper reachable during the call, so finalize cannot
    // delete it mid-call.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_createStatusLightConfiguration(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, true);
  }

  public StatusLightConfigurationVector getStatusLightConfiguration() {
    return new StatusLightConfigurationVector(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getStatusLightConfiguration(swigCPtr, this), true);
  }

  public boolean isSupported(StatusLightTypeProxy statusLightType) {
    return WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_isSupported(swigCPtr, this, statusLightType.swigValue());
  }

  public StatusLightTypeVector listSupportedStatusLightTypes() {
    return new StatusLightTypeVector(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_listSupportedStatusLightTypes(swigCPtr, this), true);
  }

  public void setStatusLightConfiguration(StatusLightConfigurationVector statusLights) {
    WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_setStatusLightConfiguration(swigCPtr, this, StatusLightConfigurationVector.getCPtr(statusLights), statusLights);
  }

  /**
   * swigCMemOwn is cleared before the native delete, so a second call, or finalize after an
   * explicit delete, skips the free. The method is synchronized so that concurrent calls cannot
   * both see the flag set.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiStatusLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiStatusLightProxy)
      equal = ((ISsiStatusLightProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, e.g. 0x100000010 and 0x10 both hash to 16; equal
    // wrappers still hash alike because equals compares the full pointer.
    return (int) this.swigCPtr;
  }
}
