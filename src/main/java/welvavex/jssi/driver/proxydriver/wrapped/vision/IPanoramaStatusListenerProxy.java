/*
 * Wraps a native panorama status listener in the same way as the state listener. The no-arg
 * constructor creates and connects an owned native listener, status events are forwarded by
 * pointer, and ownership can move between Java and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Used with an existing native pointer; unlike the no-arg constructor, it makes no connect call.
   */
  public IPanoramaStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaStatusListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaStatusListenerProxy(swigCPtr);
      }
      // Zeroed whether or not the object was owned, so a second delete, from finalize or
      // swigDirectorDisconnect, does nothing.
      swigCPtr = 0;
    }
  }

  public IPanoramaStatusListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IPanoramaStatusListenerProxy(), true);
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaStatusChange(PanoramaStatusUpdateEventProxy eventPanoramaStatusUpdate) {
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_onPanoramaStatusChange(swigCPtr, this, PanoramaStatusUpdateEventProxy.getCPtr(eventPanoramaStatusUpdate), eventPanoramaStatusUpdate);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IPanoramaStatusListenerProxy))
      return false;

    // then compare the native pointers
    IPanoramaStatusListenerProxy ref = (IPanoramaStatusListenerProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    // Uses only the low 32 bits of the pointer, matching equals, so wrappers on the same address
    // hash alike.
    return (int) swigCPtr;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
