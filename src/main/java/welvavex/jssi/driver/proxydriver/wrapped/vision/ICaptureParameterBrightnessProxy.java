/*
 * Wraps a native brightness capture parameter, letting Java read the current, minimum and maximum
 * brightness and set a new value, each through a direct native call. It has no superclass, so
 * delete frees the native object itself when swigCMemOwn is true and then zeroes the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterBrightnessProxy {
  private long swigCPtr;

  public ICaptureParameterBrightnessProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterBrightnessProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected boolean swigCMemOwn;

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterBrightnessProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getBrightness(swigCPtr, this);
  }

  public int getMaxBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getMaxBrightness(swigCPtr, this);
  }

  public int getMinBrightness() {
    return WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_getMinBrightness(swigCPtr, this);
  }

  /**
   * Java does no range check here and passes the value straight to native code; callers can use
   * getMinBrightness and getMaxBrightness to keep it within bounds.
   */
  public void setBrightness(int brightness) {
    WelvavexSsiVisionJNI.ICaptureParameterBrightnessProxy_setBrightness(swigCPtr, this, brightness);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterBrightnessProxy)
      equal = ((ICaptureParameterBrightnessProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
