/*
 * Wraps a native point by address and offers static lookups that return Cartesian, color or
 * luminance views of a given point. Each lookup returns null when the native side gives address 0,
 * and otherwise a wrapper that does not own the result, so freeing it stays with the point's
 * owner. The no-argument constructor creates and owns a native point, and delete frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class I2DPointProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public I2DPointProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(I2DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Because the flag is cleared first, a subclass delete that calls this after freeing through its
   * own address does not free the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_I2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public I2DPointProxy() {
    this(WelvavexSsiCommonJNI.new_I2DPointProxy(), true);
  }

  public static Cartesian2DPointProxy getCartesian2DPoint(I2DPointProxy arg1) {
    // A null arg1 reaches native code as address 0, because getCPtr maps null to 0.
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getCartesian2DPoint(I2DPointProxy.getCPtr(arg1), arg1);
    return (cPtr == 0) ? null : new Cartesian2DPointProxy(cPtr, false);
  }

  public static IColorProxy getColor(I2DPointProxy arg1) {
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getColor(I2DPointProxy.getCPtr(arg1), arg1);
    // The color is wrapped as not owned, so deleting it does not free native memory.
    return (cPtr == 0) ? null : new IColorProxy(cPtr, false);
  }

  public static ILuminanceProxy getLuminance(I2DPointProxy arg1) {
    long cPtr = WelvavexSsiCommonJNI.I2DPointProxy_getLuminance(I2DPointProxy.getCPtr(arg1), arg1);
    // The luminance wrapper does not own its object, and a zero address gives null instead of a
    // wrapper.
    return (cPtr == 0) ? null : new ILuminanceProxy(cPtr, false);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof I2DPointProxy)
            return ((I2DPointProxy)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // Only the low 32 bits of the base-class address are hashed.
          return (int)swigCPtr;
        }

}
