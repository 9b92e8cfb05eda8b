/*
 * Java side of a native panorama image listener. The no-arg constructor creates a native listener
 * that this wrapper owns and connects it to this Java object. onPanoramaUpdate forwards an update
 * event to native code by pointer. Ownership can be handed over or taken back, and disconnecting
 * clears the pointer without freeing native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaImageListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPanoramaImageListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaImageListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaImageListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IPanoramaImageListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IPanoramaImageListenerProxy(), true);
    // Runs after this(...), so swigCPtr and swigCMemOwn are already set when the Java object is
    // connected to its native listener.
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onPanoramaUpdate(PanoramaUpdateEventProxy eventPanoramaUpdate) {
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_onPanoramaUpdate(swigCPtr, this, PanoramaUpdateEventProxy.getCPtr(eventPanoramaUpdate), eventPanoramaUpdate);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IPanoramaImageListenerProxy))
      return false;

    // then compare the native pointers
    IPanoramaImageListenerProxy ref = (IPanoramaImageListenerProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Both the Java flag and the native side are set to not-owned, so a later delete only zeroes
    // the pointer.
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IPanoramaImageListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
