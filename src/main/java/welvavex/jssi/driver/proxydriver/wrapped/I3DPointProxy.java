/*
 * Extends the 2D point wrapper with Cartesian and spherical 3D lookups over a native point held by
 * address. The class keeps its own address, while the superclass keeps the same pointer cast to
 * the native base type, and both share one ownership flag. delete frees the native object through
 * the subclass address and then clears the superclass address, so each owned point is freed once.
 * The static lookups return null for address 0 and otherwise wrappers that do not own the result.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class I3DPointProxy extends I2DPointProxy {
  /**
   * This field shadows the superclass's private address; methods of this class send this one to
   * native code.
   */
  private long swigCPtr;

  public I3DPointProxy(long cPtr, boolean cMemoryOwn) {
    // the base class keeps the pointer cast to the native base type
    super(WelvavexSsiCommonJNI.I3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(I3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Since ownership is dropped before super.delete runs, the base delete only zeroes its address
   * and does not free the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public I3DPointProxy() {
    this(WelvavexSsiCommonJNI.new_I3DPointProxy(), true);
  }

  public static Cartesian3DPointProxy getCartesian3DPoint(I3DPointProxy arg1) {
    // A null arg1 goes to native code as address 0; a zero result gives null.
    long cPtr = WelvavexSsiCommonJNI.I3DPointProxy_getCartesian3DPoint(I3DPointProxy.getCPtr(arg1), arg1);
    return (cPtr == 0) ? null : new Cartesian3DPointProxy(cPtr, false);
  }

  public static Spherical3DPointProxy getSpherical3DPoint(I3DPointProxy arg1) {
    long cPtr = WelvavexSsiCommonJNI.I3DPointProxy_getSpherical3DPoint(I3DPointProxy.getCPtr(arg1), arg1);
    // The spherical view is wrapped as not owned, so deleting it never frees the native point.
    return (cPtr == 0) ? null : new Spherical3DPointProxy(cPtr, false);
  }

  public boolean equals(Object rhs) {
          // The comparison uses this class's own address, not the superclass's cast one.
          if (rhs instanceof I3DPointProxy)
            return ((I3DPointProxy)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          return (int)swigCPtr;
        }

}
