/*
 * Wraps a native video-resolution parameter. It reports and sets the current resolution and can
 * check or list which resolutions are supported. Enum values cross to native code as ints through
 * swigValue and come back through swigToEnum. Lifecycle matches the other subclasses: the
 * superclass is given the upcast address, and delete frees this object before calling the
 * superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoResolutionProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoResolutionProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the address produced by the native upcast of cPtr, and this class
    // keeps cPtr for its own calls.
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The inherited flag is cleared before the native delete, so the superclass delete that
      // follows sees ownership already given up.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterVideoResolutionProxy) {
      return ((ICaptureParameterVideoResolutionProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public ResolutionProxy getResolution() {
    return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_getResolution(
        swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Converts the enum to its int with swigValue before the native check, so a null argument throws
   * NullPointerException before any native call.
   */
  public boolean isSupported(ResolutionProxy resolution) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_isSupported(swigCPtr, this,
        resolution.swigValue());
  }

  /**
   * Each call builds a new ResolutionVector with true as its second argument, the same ownership
   * flag that ICaptureParameterVector's constructor takes.
   */
  public ResolutionVector listSupportedResolutions() {
    return new ResolutionVector(
        WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_listSupportedResolutions(
            swigCPtr, this), true);
  }

  /**
   * As in isSupported, a null flag fails at swigValue before the native setter runs.
   */
  public void setResolution(ResolutionProxy flag) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_setResolution(swigCPtr, this,
        flag.swigValue());
  }
}
