/*
 * Wraps a native point holding x, y, z and a luminance value as a subclass of the Java point
 * wrapper. It either adopts an existing native address or allocates a new object it owns. delete
 * frees that object at most once and then runs the base class delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.Cartesian3DPointProxy;

public class Cartesian3DPointAndLuminanceProxy extends Cartesian3DPointProxy {
  /**
   * Derived native address. The base class receives the upcast address instead, which may differ
   * from this one.
   */
  private long swigCPtr;

  public Cartesian3DPointAndLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.Cartesian3DPointAndLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public Cartesian3DPointAndLuminanceProxy(double x, double y, double z, short luminance) {
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointAndLuminanceProxy(x, y, z, luminance), true);
  }

  public static long getCPtr(Cartesian3DPointAndLuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Clearing the inherited flag before the free stops finalize from freeing the object a
        // second time, and the flag is already false when super.delete runs.
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_Cartesian3DPointAndLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof Cartesian3DPointAndLuminanceProxy) && ((Cartesian3DPointAndLuminanceProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
