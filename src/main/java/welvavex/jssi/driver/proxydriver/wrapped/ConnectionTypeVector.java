/*
 * Wraps a native list of connection types that it holds by address. Values cross into native code
 * as the enum's swigValue integer and come back through swigToEnum. The no-argument constructor
 * creates and owns an empty native list, which delete or finalize frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Because the ownership flag is dropped before the native free, a repeat call only finds a zero
   * address and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConnectionTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionTypeVector(), true);
  }

  public ConnectionTypeProxy get(int index) {
    // The index is an int while size returns a long, so only the first Integer.MAX_VALUE entries
    // can be reached.
    return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionTypeVector_get(swigCPtr, this, index));
  }

  public void add(ConnectionTypeProxy value) {
    // A null value throws NullPointerException at swigValue before the native list is touched.
    WelvavexSsiCommonJNI.ConnectionTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionTypeVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof ConnectionTypeVector)
            return ((ConnectionTypeVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          return (int)swigCPtr;
        }

}
