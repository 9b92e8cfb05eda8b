/*
 * Wraps a panoramic capture parameter held as a long handle and passed to WelvavexSsiVisionJNI
 * calls. The constructor gives ICaptureParameterProxy an upcast handle and keeps the original
 * handle for itself. delete releases this class's handle first, then chains to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramicCaptureParameterProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public IPanoramicCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IPanoramicCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramicCaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the release call and zeroing swigCPtr afterwards means a repeat
   * call from finalize or a caller frees nothing twice.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramicCaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof IPanoramicCaptureParameterProxy &&
                ((IPanoramicCaptureParameterProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
}
