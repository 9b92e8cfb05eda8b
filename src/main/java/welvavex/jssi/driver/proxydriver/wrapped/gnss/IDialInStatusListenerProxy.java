/*
 * Bridges dial-in status updates between native code and Java. An instance built with the
 * no-argument constructor gets a new native listener connected back to it. onDialInStatusChanged
 * passes the update's native address, together with the update object, to WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Provides Java callback mechanism for dial in status updates
 */
public class IDialInStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDialInStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDialInStatusListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDialInStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onDialInStatusChanged(DialInStatusUpdateProxy dialInStatus) {
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_onDialInStatusChanged(swigCPtr, this, DialInStatusUpdateProxy.getCPtr(dialInStatus), dialInStatus);
  }

  public IDialInStatusListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IDialInStatusListenerProxy(), true);
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDialInStatusListenerProxy)
      return ((IDialInStatusListenerProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  /**
   * Drops local ownership and tells the native side, so a later delete() only zeroes the address
   * and leaves the native listener alive; swigTakeOwnership reverses both steps.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Ownership is cleared first, so the delete() that follows zeroes swigCPtr without freeing the
   * native listener.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
