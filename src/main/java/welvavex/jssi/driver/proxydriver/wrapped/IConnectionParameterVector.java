/*
 * Wraps a native list of connection parameters. The no-argument constructor creates the list
 * natively and owns it. add passes an element's base address, and get wraps a stored address as a
 * non-owning base IConnectionParameterProxy. A static getter such as getPukSettings then turns
 * that result into a typed view.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IConnectionParameterVector() {
    this(WelvavexSsiCommonJNI.new_IConnectionParameterVector(), true);
  }

  public static long getCPtr(IConnectionParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(IConnectionParameterProxy obj) {
    // Passes the element's base address, or 0 for null, along with the Java reference.
    WelvavexSsiCommonJNI.IConnectionParameterVector_add(swigCPtr, this, welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy.getCPtr(obj), obj);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterVector)
      equal = ((IConnectionParameterVector)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * Returns only the base type, with ownership left to the list, so deleting the result never
   * frees the element; 0 becomes null.
   */
  public IConnectionParameterProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IConnectionParameterProxy(cPtr, false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.IConnectionParameterVector_size(swigCPtr, this);
  }
}
