/*
 * Java side of a native callback listener. The no-argument constructor creates the native object
 * and then connects it back to this Java instance, so subclasses that override onSatelliteUpdate
 * can receive calls from native code. Ownership can be handed to or taken from the native side,
 * and disconnecting zeroes the handle without freeing native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteUpdateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISatelliteUpdateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteUpdateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteUpdateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java stops freeing the object, and the native side is told who the new owner is.
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete() only zero the handle, which leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void onSatelliteUpdate(SatelliteUpdateProxy value) {
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_onSatelliteUpdate(swigCPtr, this, SatelliteUpdateProxy.getCPtr(value), value);
  }

  public ISatelliteUpdateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISatelliteUpdateListenerProxy(), true);
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteUpdateListenerProxy)
      equal = (((ISatelliteUpdateListenerProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
