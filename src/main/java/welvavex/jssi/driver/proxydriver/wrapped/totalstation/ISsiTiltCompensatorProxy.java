/*
 * Switches a native tilt compensator on or off and reads its state back. getSsiTiltCompensator
 * casts a generic proxy to this view, and getEnabled and setEnabled pass a boolean through JNI
 * unchanged. Every call depends on swigCPtr, which stays nonzero until delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTiltCompensatorProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTiltCompensatorProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTiltCompensatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTiltCompensatorProxy getSsiTiltCompensator(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getSsiTiltCompensator(ISsiInterfaceProxy.getCPtr(obj), obj);
    // Null when the native cast yields address zero; otherwise a wrapper built with false.
    return (cPtr == 0) ? null : new ISsiTiltCompensatorProxy(cPtr, false);
  }

  public boolean getEnabled() {
    // No value is cached in Java, so each call asks the native side again.
    return WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getEnabled(swigCPtr, this);
  }

  public void setEnabled(boolean enabled) {
    WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_setEnabled(swigCPtr, this, enabled);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only once: swigCMemOwn is already false by the time this line runs, so a second
        // delete skips it.
        WelvavexSsiTotalStationJNI.delete_ISsiTiltCompensatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTiltCompensatorProxy)
      equal = ((ISsiTiltCompensatorProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    // Goes through delete, whose flag check stops a second free after an explicit delete.
    delete();
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }
}
