/*
 * Gives access to the reticle brightness of a generic interface proxy through a long handle.
 * getSsiReticle asks WelvavexSsiTotalStationJNI for the reticle view of that proxy, and the getter
 * and setter forward this wrapper's handle and the object itself to static calls on that class.
 * delete releases the handle at most once and then hands off to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReticleProxy extends ISsiInterfaceProxy {
  /**
   * Handle for this view. A value of 0 means none or already released, and equals and hashCode
   * read only this value.
   */
  private long swigCPtr;

  public ISsiReticleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiReticleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiReticleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiReticleProxy getSsiReticle(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiReticleProxy_getSsiReticle(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    // A 0 result becomes null, so callers must check before use. A found view is wrapped with
    // ownership false.
    return (cPtr == 0) ? null : new ISsiReticleProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Ownership is cleared before the release call, so a repeated delete cannot release the
        // same handle twice.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiReticleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the handle: a handle of 0x100000002 hashes to 2.
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof ISsiReticleProxy)) {
      return false;
    }
    ISsiReticleProxy entry = (ISsiReticleProxy) obj;
    return entry.swigCPtr == this.swigCPtr;
  }

  public int getReticleBrightness() {
    return WelvavexSsiTotalStationJNI.ISsiReticleProxy_getReticleBrightness(swigCPtr, this);
  }

  public void setReticleBrightness(int reticleBrightness) {
    WelvavexSsiTotalStationJNI.ISsiReticleProxy_setReticleBrightness(swigCPtr, this, reticleBrightness);
  }

}
