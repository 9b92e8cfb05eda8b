/*
 * Wraps a native sharpness parameter and reads the current modifier and its maximum, or writes a
 * new modifier, through native calls on the held address. Release follows the same once-only
 * delete, gated on the ownership flag, used by ICaptureParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterSharpnessProxy {
  protected boolean swigCMemOwn;
  private long     swigCPtr;

  public ICaptureParameterSharpnessProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterSharpnessProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only when owning. Instances from ICaptureParameterProxy.getCaptureParameterSharpness are
   * built non-owning, so for them this just zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterSharpnessProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterSharpnessProxy) {
      return ((ICaptureParameterSharpnessProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public int getMaxSharpnessValue() {
    return WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_getMaxSharpnessValue(swigCPtr, this);
  }

  public int getSharpnessModifier() {
    return WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_getSharpnessModifier(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The value is passed straight to the native setter. Nothing here compares it against
   * getMaxSharpnessValue.
   */
  public void setSharpnessModifier(int sharpness) {
    WelvavexSsiVisionJNI.ICaptureParameterSharpnessProxy_setSharpnessModifier(swigCPtr, this,
        sharpness);
  }
}
