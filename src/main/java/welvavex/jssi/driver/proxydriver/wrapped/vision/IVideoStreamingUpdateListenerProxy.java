/*
 * Wraps a listener handle used to deliver video streaming update events. The no-argument
 * constructor creates the object, then registers this Java instance through director_connect. The
 * release and take methods change ownership on both the Java flag and the JNI side, keeping the
 * two in step. swigDirectorDisconnect drops ownership and then calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoStreamingUpdateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IVideoStreamingUpdateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IVideoStreamingUpdateListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IVideoStreamingUpdateListenerProxy(), true);
    // This must follow this(...), because director_connect reads the swigCPtr and swigCMemOwn just
    // stored.
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(IVideoStreamingUpdateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IVideoStreamingUpdateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof IVideoStreamingUpdateListenerProxy &&
                ((IVideoStreamingUpdateListenerProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The event is passed both as its handle and as the object; a null event becomes handle 0.
   */
  public void videoStreamingUpdate(VideoStreamingUpdateEventProxy e) {
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_videoStreamingUpdate(swigCPtr, this, VideoStreamingUpdateEventProxy.getCPtr(e), e);
  }

  /**
   * Sets the Java flag and reports the same value through change_ownership, so delete afterwards
   * frees nothing.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * With the flag cleared first, delete skips the release call and only zeroes the handle.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
}
