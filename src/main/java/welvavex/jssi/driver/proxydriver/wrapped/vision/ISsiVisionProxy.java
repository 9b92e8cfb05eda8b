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

  public long listAvailableCameras() {
    return WelvavexSsiVisionJNI.ISsiVisionProxy_listAvailableCameras(swigCPtr, this);
  }

  public long getCamera(int arg2) {
    return WelvavexSsiVisionJNI.ISsiVisionProxy_getCamera(swigCPtr, this, arg2);
  }

  public boolean hasCamera(int arg2) {
    return WelvavexSsiVisionJNI.ISsiVisionProxy_hasCamera(swigCPtr, this, arg2);
  }

  public long CreateFrameDecoder(int arg2) {
    return WelvavexSsiVisionJNI.ISsiVisionProxy_CreateFrameDecoder(swigCPtr, this, arg2);
  }

  public static ISsiVisionProxy getSsiVision(ISsiInterfaceProxy arg1) {
    long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getSsiVision(ISsiInterfaceProxy.getCPtr(arg1), arg1);
    return (cPtr == 0) ? null : new ISsiVisionProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
    return obj instanceof ISsiVisionProxy && ((ISsiVisionProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
