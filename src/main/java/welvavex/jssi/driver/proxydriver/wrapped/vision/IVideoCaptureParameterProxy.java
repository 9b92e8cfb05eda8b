/*
 * Wraps a video capture parameter handle for WelvavexSsiVisionJNI calls. It hands an upcast handle
 * to ICaptureParameterProxy and keeps the original handle locally. Equality and hashing follow
 * that local handle, so two wrappers of one handle compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public IVideoCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IVideoCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IVideoCaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * This class's handle is released before super.delete runs, so the subclass part goes first;
   * zeroing swigCPtr makes repeated calls harmless.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IVideoCaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof IVideoCaptureParameterProxy &&
                ((IVideoCaptureParameterProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
}
