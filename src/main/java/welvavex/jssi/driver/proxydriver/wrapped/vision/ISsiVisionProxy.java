/*
 * Java handle on a native vision interface: it keeps the raw pointer, passes the superclass the
 * pointer converted by ISsiVisionProxy_SWIGUpcast, and forwards each call with that pointer and
 * this to WelvavexSsiVisionJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiVisionProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiVisionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ISsiVisionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiVisionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this handle owns it, clearing the flag first so a repeat
   * call does nothing, then zeroes the pointer and calls the superclass's delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ISsiVisionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CameraInformationVector listAvailableCameras() {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_listAvailableCameras(swigCPtr, this);
    // Handles built with true, such as this vector and the frame decoder, own their native object;
    // the camera and getSsiVision handles are built with false, so deleting them frees nothing.
    return (cPtr == 0) ? null : new CameraInformationVector(cPtr, true);
  }

  public ICameraProxy getCamera(CameraInformationProxy arg2) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getCamera(swigCPtr, this, arg2.swigValue());
    return (cPtr == 0) ? null : new ICameraProxy(cPtr, false);
  }

  public boolean hasCamera(CameraInformationProxy arg2) {
    return WelvavexSsiVisionJNI.ISsiVisionProxy_hasCamera(swigCPtr, this, arg2.swigValue());
  }

  public IFrameDecoderProxy CreateFrameDecoder(FrameDecoderTypeProxy arg2) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_CreateFrameDecoder(swigCPtr, this, arg2.swigValue());
    return (cPtr == 0) ? null : new IFrameDecoderProxy(cPtr, true);
  }

  public static ISsiVisionProxy getSsiVision(ISsiInterfaceProxy arg1) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getSsiVision(ISsiInterfaceProxy.getCPtr(arg1), arg1);
    return (cPtr == 0) ? null : new ISsiVisionProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
    return obj instanceof ISsiVisionProxy && ((ISsiVisionProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the pointer; handles that are equal share a pointer, so their
    // hashes match.
    return (int) swigCPtr;
  }
}
