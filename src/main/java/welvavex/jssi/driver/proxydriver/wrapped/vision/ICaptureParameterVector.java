/*
 * Wraps a native list of capture-parameter objects. The no-argument constructor creates an owned
 * native list, add appends an element by its address, get wraps the element at an index, and size
 * reports the element count as a long. The list is freed with the same ownership-gated delete as
 * the element proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVector {
  protected boolean swigCMemOwn;
  private long     swigCPtr;

  public ICaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ICaptureParameterVector() {
    // Creates the native list and marks this handle as owner, so delete or finalize frees it.
    this(WelvavexSsiVisionJNI.new_ICaptureParameterVector(), true);
  }

  public static long getCPtr(ICaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(ICaptureParameterProxy x) {
    // The element's address comes from ICaptureParameterProxy.getCPtr, so a null element is sent
    // to the native side as address 0.
    WelvavexSsiVisionJNI.ICaptureParameterVector_add(swigCPtr, this,
        ICaptureParameterProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterVector) {
      return ((ICaptureParameterVector) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public ICaptureParameterProxy get(int i) {
    // The returned wrapper is non-owning, so deleting it leaves the list's element in place. A 0
    // address from the native side yields null.
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.ICaptureParameterVector_size(swigCPtr, this);
  }
}
