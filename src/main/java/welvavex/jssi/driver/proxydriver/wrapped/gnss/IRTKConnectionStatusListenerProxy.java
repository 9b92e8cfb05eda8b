/*
 * Wraps a native listener for RTK connection-state changes. The no-argument constructor allocates
 * the native listener, owns it, and connects it back to this Java instance.
 * onConnectionStateChanged forwards an update's pointer to the native implementation. Ownership
 * moves through swigReleaseOwnership and swigTakeOwnership, which keep the Java flag and the
 * native side in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKConnectionStatusListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IRTKConnectionStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IRTKConnectionStatusListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IRTKConnectionStatusListenerProxy(), true);
    // This needs the pointer and flag already set by this(...), so it must follow that call.
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public static long getCPtr(IRTKConnectionStatusListenerProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKConnectionStatusListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKConnectionStatusListenerProxy)) && (((IRTKConnectionStatusListenerProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void onConnectionStateChanged(RTKConnectionStatusUpdateProxy update) {
    // A null update is sent as pointer 0 through getCPtr rather than failing in Java.
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_onConnectionStateChanged(this.swigCPtr, this, RTKConnectionStatusUpdateProxy.getCPtr(update), update);
  }

  public void swigDirectorDisconnect() {
    // With the flag cleared, delete only zeroes the pointer and skips the native delete call.
    this.swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
