/*
 * Wraps a native list of connection parameter types, using the same integer round trip as the
 * other enum lists. add sends value.swigValue(), and get converts the stored integer back with
 * ConnectionParameterTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ConnectionParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Ownership decides only whether the native list is freed. A non-owning wrapper just forgets the
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConnectionParameterTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionParameterTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionParameterTypeVector_size(swigCPtr, this);
  }

  public ConnectionParameterTypeProxy get(int i) {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionParameterTypeVector_get(swigCPtr, this, i));
  }

  public void add(ConnectionParameterTypeProxy value) {
    WelvavexSsiCommonJNI.ConnectionParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
    if (obj instanceof ConnectionParameterTypeVector) {
      // Reads the other wrapper's private address directly, which Java allows within the same
      // class.
      long otherCPtr = ((ConnectionParameterTypeVector)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
