/*
 * Holds a native idle-angles event by address and ownership flag. It is built either from an
 * existing address or from a SphericalAnglesProxy whose native address goes to the native
 * constructor. getAngles wraps the event's angles in a new proxy, and delete or finalize frees the
 * event only when Java owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IdleAnglesChangedEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IdleAnglesChangedEventProxy(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public IdleAnglesChangedEventProxy(SphericalAnglesProxy angles) {
    // The event created here is owned by Java; a null angles argument is passed as address 0.
    this(WelvavexSsiTotalStationJNI.new_IdleAnglesChangedEventProxy(SphericalAnglesProxy.getCPtr(angles), angles), true);
  }

  public static long getCPtr(IdleAnglesChangedEventProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }

  /**
   * Idempotent: ownership is cleared before the native free and the address zeroed after, so
   * finalize after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IdleAnglesChangedEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof IdleAnglesChangedEventProxy))
      equal = ((IdleAnglesChangedEventProxy)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public SphericalAnglesProxy getAngles() {
    // The returned proxy is created with ownership false, so deleting or finalizing it never frees
    // the native angles.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IdleAnglesChangedEventProxy_getAngles(this.swigCPtr, this), false);
  }

  public int hashCode() {
    // Low 32 bits of the address; proxies that are equal share an address and therefore a hash.
    return (int)this.swigCPtr;
  }
}
