/*
 * Wraps a native two-dimensional point with x and y doubles, as a subtype of I2DPointProxy. Each
 * wrapper keeps two addresses: its own in swigCPtr, and the base-class view from
 * Cartesian2DPointProxy_SWIGUpcast, which is handed to the superclass. The getters and setters act
 * on the native point directly.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian2DPointProxy extends I2DPointProxy {

  private long swigCPtr;

  public Cartesian2DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian2DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian2DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is the inherited flag. Because it is cleared here, the superclass already
        // sees it as false when super.delete() runs.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Cartesian2DPointProxy(double x, double y) {
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_0(x, y), true);
  }

  public Cartesian2DPointProxy(Cartesian2DPointProxy other) {
    // Allocates a new, owned native point from other's address, or from address 0 when other is
    // null.
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_1(getCPtr(other), other), true);
  }

  public double getX() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getX(swigCPtr, this);
  }

  public double getY() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getY(swigCPtr, this);
  }

  public void setX(double x) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setX(swigCPtr, this, x);
  }

  public void setY(double y) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setY(swigCPtr, this, y);
  }

  public boolean equals(Object obj) {
    if (obj instanceof Cartesian2DPointProxy) {
      long otherCPtr = ((Cartesian2DPointProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
