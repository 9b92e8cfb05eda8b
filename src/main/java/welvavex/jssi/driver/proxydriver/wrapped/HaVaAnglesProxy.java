/*
 * Wraps a native pair of horizontal and vertical angles that it holds by address. Getters and
 * setters read and change the native fields directly. The static add overloads and clone each
 * return a new owned native object, so every result frees its own memory. The constructors create
 * owned objects either empty, as a copy of another wrapper, or from two angle values. delete frees
 * an owned object once, and finalize calls it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class HaVaAnglesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public HaVaAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HaVaAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free and the address is zeroed after, so a later
   * finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_HaVaAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static HaVaAnglesProxy add(HaVaAnglesProxy arg1, double arg2, double arg3) {
    // The sum is a new native object wrapped as owned; a null arg1 reaches native code as address
    // 0.
    return new HaVaAnglesProxy(WelvavexSsiCommonJNI.HaVaAnglesProxy_add__SWIG_0(HaVaAnglesProxy.getCPtr(arg1), arg1, arg2, arg3), true);
  }

  public static HaVaAnglesProxy add(HaVaAnglesProxy arg1, HaVaAnglesProxy arg2) {
    // The result is wrapped as owned, so freeing it is up to the returned wrapper.
    return new HaVaAnglesProxy(WelvavexSsiCommonJNI.HaVaAnglesProxy_add__SWIG_1(HaVaAnglesProxy.getCPtr(arg1), arg1, HaVaAnglesProxy.getCPtr(arg2), arg2), true);
  }

  /**
   * The copy is wrapped as owned, so the returned wrapper frees it; a zero address gives null.
   */
  public HaVaAnglesProxy clone() {
    long cPtr = WelvavexSsiCommonJNI.HaVaAnglesProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new HaVaAnglesProxy(cPtr, true);
  }

  public HaVaAnglesProxy() {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_0(), true);
  }

  public HaVaAnglesProxy(HaVaAnglesProxy arg1) {
    // The native object copied from arg1 is separate and owned by this wrapper, so deleting either
    // one leaves the other intact.
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_1(HaVaAnglesProxy.getCPtr(arg1), arg1), true);
  }

  public HaVaAnglesProxy(double horizontalAngle, double verticalAngle) {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesProxy__SWIG_2(horizontalAngle, verticalAngle), true);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public boolean isEmpty() {
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_isEmpty(swigCPtr, this);
  }

  public void setHorizontalAngle(double horizontalAngle) {
    WelvavexSsiCommonJNI.HaVaAnglesProxy_setHorizontalAngle(swigCPtr, this, horizontalAngle);
  }

  public void setVerticalAngle(double verticalAngle) {
    WelvavexSsiCommonJNI.HaVaAnglesProxy_setVerticalAngle(swigCPtr, this, verticalAngle);
  }

  public static double getNormalizedRadianAngle(double angle) {
    // Static and without any wrapper state: the value goes to native code and the result comes
    // straight back.
    return WelvavexSsiCommonJNI.HaVaAnglesProxy_getNormalizedRadianAngle(angle);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof HaVaAnglesProxy)
            return ((HaVaAnglesProxy)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // The 64-bit address is cut to an int, so different objects can share a hash.
          return (int)swigCPtr;
        }

}
