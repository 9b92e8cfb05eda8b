/*
 * Wraps a native list of 3D point objects, passing points in by address and handing them back as
 * Java wrappers. A list created by the no-argument constructor is owned and freed by delete. A
 * wrapped list is freed only if the caller passed ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.I3DPointProxy;

public class I3DPointVectorSCANNER {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public I3DPointVectorSCANNER(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public I3DPointVectorSCANNER() {
    this(WelvavexSsiScannerJNI.new_I3DPointVectorSCANNER(), true);
  }

  public static long getCPtr(I3DPointVectorSCANNER obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(I3DPointProxy x) {
    // getCPtr sends a null point as address 0, and the point object travels with its address.
    WelvavexSsiScannerJNI.I3DPointVectorSCANNER_add(swigCPtr, this, I3DPointProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_I3DPointVectorSCANNER(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof I3DPointVectorSCANNER) && ((I3DPointVectorSCANNER) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public I3DPointProxy get(int index) {
    long cPtr = WelvavexSsiScannerJNI.I3DPointVectorSCANNER_get(swigCPtr, this, index);
    // A native address of 0 becomes null. Otherwise the wrapper does not own the element, so
    // deleting it never frees memory the list holds.
    return (cPtr == 0) ? null : new I3DPointProxy(cPtr, false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.I3DPointVectorSCANNER_size(swigCPtr, this);
  }
}
