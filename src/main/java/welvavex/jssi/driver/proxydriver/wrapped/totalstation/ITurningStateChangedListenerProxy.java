/*
 * Wraps a native turning-state listener behind a Java handle that holds its native address
 * (swigCPtr) and whether Java frees it (swigCMemOwn). The no-argument constructor creates the
 * native listener and then connects it back to this Java instance. onTurningStateChanged passes an
 * event's native address to the native listener. delete and the two ownership methods decide which
 * side frees the memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurningStateChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Adopts an existing native address; when swigCMemOwn is false, delete only clears the handle
   * and never frees the native object.
   */
  public ITurningStateChangedListenerProxy(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public ITurningStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITurningStateChangedListenerProxy(), true);
    // Runs after this(...) has stored the new address, so the connect call receives a valid
    // swigCPtr and the ownership flag just set.
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public static long getCPtr(ITurningStateChangedListenerProxy proxy) {
    // A null proxy yields address 0, which the native side receives in place of an object.
    return (proxy == null) ? 0L : proxy.swigCPtr;
  }

  /**
   * Clears the owned flag before freeing and zeroes the address afterwards, so a repeated call or
   * a later finalize does nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurningStateChangedListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof ITurningStateChangedListenerProxy))
      equal = ((ITurningStateChangedListenerProxy)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    // Keeps the low 32 bits of the address, matching equals: equal addresses give equal hashes.
    return (int)this.swigCPtr;
  }

  public void onTurningStateChanged(TurningStateChangedEventProxy event) {
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_onTurningStateChanged(this.swigCPtr, this, TurningStateChangedEventProxy.getCPtr(event), event);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete drop the handle without freeing the
    // native object.
    this.swigCMemOwn = false;
    delete();
  }

  /**
   * Updates both the Java flag and the native side, so neither delete nor finalize frees the
   * object afterwards.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
