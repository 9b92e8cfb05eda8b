/*
 * Wraps a native X/Y tilt pair held at a raw address, either adopted as given or created through
 * the JNI layer and then owned. Getters pass that address to JNI. delete, which finalize also
 * runs, frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TiltValuesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TiltValuesProxy() {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_0(), true);
  }

  public TiltValuesProxy(double X, double Y) {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_1(X, Y), true);
  }

  public TiltValuesProxy(TiltValuesProxy other) {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_2(getCPtr(other), other), true);
  }

  public static long getCPtr(TiltValuesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Clearing the flag and zeroing the address make repeat calls, including a later finalize, do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TiltValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TiltValuesProxy) {
      equal = ((TiltValuesProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getX() {
    return WelvavexSsiGnssJNI.TiltValuesProxy_getX(swigCPtr, this);
  }

  public double getY() {
    return WelvavexSsiGnssJNI.TiltValuesProxy_getY(swigCPtr, this);
  }

  /**
   * Truncates the address, which stays consistent with equals comparing addresses.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

}
