/*
 * Wraps a native point that adds red, green and blue values to a luminance point, one level below
 * it in the Java wrapper chain. Two constructors allocate an owned native object, one from three
 * color shorts and one from a color model wrapper. delete frees the derived object at most once
 * and then calls up the chain, so each level drops its own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.IRGBColorModelProxy;

public class Cartesian3DPointLuminanceRgbProxy extends Cartesian3DPointAndLuminanceProxy {
  private long swigCPtr;

  public Cartesian3DPointLuminanceRgbProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.Cartesian3DPointLuminanceRgbProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public Cartesian3DPointLuminanceRgbProxy(double x, double y, double z, short luminance, short r, short g, short b) {
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointLuminanceRgbProxy__SWIG_0(x, y, z, luminance, r, g, b), true);
  }

  public Cartesian3DPointLuminanceRgbProxy(double x, double y, double z, short luminance, IRGBColorModelProxy color) {
    // getCPtr maps a null color to address 0. The color object is passed along with its address so
    // it stays reachable while the native call reads it.
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointLuminanceRgbProxy__SWIG_1(x, y, z, luminance, IRGBColorModelProxy.getCPtr(color), color), true);
  }

  public static long getCPtr(Cartesian3DPointLuminanceRgbProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_Cartesian3DPointLuminanceRgbProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof Cartesian3DPointLuminanceRgbProxy) && ((Cartesian3DPointLuminanceRgbProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
