/*
 * Extends the 2D point wrapper with a z coordinate. The constructor upcasts its address for
 * Cartesian2DPointProxy, which upcasts again for I2DPointProxy, so one wrapper holds an address at
 * each level. The x and y values come from the inherited methods.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian3DPointProxy extends Cartesian2DPointProxy {

  private long swigCPtr;

  public Cartesian3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees through the most derived native delete first and clears the shared swigCMemOwn flag. It
   * then runs Cartesian2DPointProxy.delete, which zeroes its own address and skips its native free
   * because the flag is already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Cartesian3DPointProxy(double x, double y, double z) {
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_0(x, y, z), true);
  }

  public Cartesian3DPointProxy(Cartesian3DPointProxy other) {
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_1(getCPtr(other), other), true);
  }

  public double getZ() {
    return WelvavexSsiCommonJNI.Cartesian3DPointProxy_getZ(swigCPtr, this);
  }

  public void setZ(double z) {
    WelvavexSsiCommonJNI.Cartesian3DPointProxy_setZ(swigCPtr, this, z);
  }

  public boolean equals(Object obj) {
    if (obj instanceof Cartesian3DPointProxy) {
      long otherCPtr = ((Cartesian3DPointProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
