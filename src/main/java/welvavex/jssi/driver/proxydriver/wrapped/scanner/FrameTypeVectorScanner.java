/*
 * Wraps a native growable list of frame types, converting each entry between the Java enum and the
 * integer stored natively. It can own a fresh native list or wrap an existing one. add, get and
 * size all act on the stored address, so after delete they pass address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;

public class FrameTypeVectorScanner {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public FrameTypeVectorScanner(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FrameTypeVectorScanner() {
    this(WelvavexSsiScannerJNI.new_FrameTypeVectorScanner(), true);
  }

  public static long getCPtr(FrameTypeVectorScanner obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(FrameTypeProxy x) {
    // Only the enum's integer value crosses to native code. A null x throws NullPointerException
    // before any native call.
    WelvavexSsiScannerJNI.FrameTypeVectorScanner_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_FrameTypeVectorScanner(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof FrameTypeVectorScanner) && ((FrameTypeVectorScanner) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public FrameTypeProxy get(int index)
  {
    // swigToEnum turns the stored integer back into the matching enum constant.
    return FrameTypeProxy.swigToEnum(WelvavexSsiScannerJNI.FrameTypeVectorScanner_get(swigCPtr, this, index));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.FrameTypeVectorScanner_size(swigCPtr, this);
  }
}
