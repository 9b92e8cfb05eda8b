/*
 * Holds a native idle-data event by address and ownership flag, built from an existing address or
 * from a TSObservationContainerProxy passed by its native address. getObservationContainer returns
 * the event's container as a new proxy. Only an owning instance frees the native event on delete
 * or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IdleDataChangedEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IdleDataChangedEventProxy(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public IdleDataChangedEventProxy(TSObservationContainerProxy container) {
    // Java owns the new event; a null container is passed to native code as address 0.
    this(WelvavexSsiTotalStationJNI.new_IdleDataChangedEventProxy(TSObservationContainerProxy.getCPtr(container), container), true);
  }

  public static long getCPtr(IdleDataChangedEventProxy proxy) {
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }

  public synchronized void delete() {
    // Address 0 marks a handle already deleted or never set, so repeated calls skip the native
    // free.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IdleDataChangedEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof IdleDataChangedEventProxy))
      equal = ((IdleDataChangedEventProxy)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public TSObservationContainerProxy getObservationContainer() {
    // Ownership false means this proxy never frees the container; the event remains responsible
    // for it.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.IdleDataChangedEventProxy_getObservationContainer(this.swigCPtr, this), false);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
