/*
 * Wraps a native panorama state listener. Java code creates one with the no-arg constructor, which
 * makes an owned native listener and connects it, and onPanoramaStateChange passes a state event
 * to native code. Its lifetime follows the ownership flag, which the release, take and disconnect
 * methods change.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IPanoramaStateListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IPanoramaStateListenerProxy(), true);
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaStateChange(PanoramaStateUpdateEventProxy eventPanoramaStateUpdate) {
    // A null event is passed as pointer 0 through getCPtr.
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_onPanoramaStateChange(swigCPtr, this, PanoramaStateUpdateEventProxy.getCPtr(eventPanoramaStateUpdate), eventPanoramaStateUpdate);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IPanoramaStateListenerProxy))
      return false;

    // then compare the native pointers
    IPanoramaStateListenerProxy ref = (IPanoramaStateListenerProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Setting the flag to true makes a later delete or finalize free the native listener.
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership before delete makes delete zero the pointer without freeing the native
    // listener.
    swigCMemOwn = false;
    delete();
  }

}
