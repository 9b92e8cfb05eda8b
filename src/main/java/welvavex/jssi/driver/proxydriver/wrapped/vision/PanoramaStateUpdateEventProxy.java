/*
 * Wraps an event handle carrying a PanoramaStateProxy value. The constructor sends the state's
 * swigValue number and owns the new event. getState reads that number back and maps it to a
 * constant through swigToEnum. Equality and hashing use the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaStateUpdateEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaStateUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * panoramaState must be non-null, because swigValue is called on it before the create call.
   */
  public PanoramaStateUpdateEventProxy(PanoramaStateProxy panoramaState) {
    this(WelvavexSsiVisionJNI.new_PanoramaStateUpdateEventProxy(panoramaState.swigValue()), true);
  }

  public static long getCPtr(PanoramaStateUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clearing the flag first and zeroing the handle last turns a later call, whether from finalize
   * or code, into a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaStateUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof PanoramaStateUpdateEventProxy &&
                ((PanoramaStateUpdateEventProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public PanoramaStateProxy getState() {
    return PanoramaStateProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaStateUpdateEventProxy_getState(swigCPtr, this));
  }
}
