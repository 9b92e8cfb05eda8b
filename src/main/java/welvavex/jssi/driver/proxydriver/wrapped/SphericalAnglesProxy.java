/*
 * Java handle for a native spherical-angles object. Each method forwards the stored native address
 * and this object to WelvavexSsiCommonJNI, and the boolean records whether this handle must free
 * that object. Constructors that allocate natively always take ownership, and delete(), called
 * directly or from finalize(), releases owned memory once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SphericalAnglesProxy {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SphericalAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to address 0, so callers can pass an absent handle to native code.
   */
  public static long getCPtr(SphericalAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The check and reset run inside a synchronized method, so the first call frees and any later
    // call sees 0 and does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SphericalAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SphericalAnglesProxy(double arg1, double arg2) {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_0(arg1, arg2), true);
  }

  public SphericalAnglesProxy() {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_1(), true);
  }

  public SphericalAnglesProxy(SphericalAnglesProxy arg1) {
    // Passing arg1 along with its address keeps that proxy reachable while native code copies from
    // it.
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_2(SphericalAnglesProxy.getCPtr(arg1), arg1), true);
  }

  public void add(double arg2, double arg3) {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_add(swigCPtr, this, arg2, arg3);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public void invalidate() {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_invalidate(swigCPtr, this);
  }

  public boolean isValid() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_isValid(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    // Equality is by native address, so two handles around one object are equal. For hashCode,
    // address 0x100000010 becomes 16.
    return obj instanceof SphericalAnglesProxy && ((SphericalAnglesProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
