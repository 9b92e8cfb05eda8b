/*
 * Wraps a native list of disconnect modes that it holds by address. Modes go in as swigValue
 * integers and come out through swigToEnum. An instance made with the no-argument constructor owns
 * its list, and delete or finalize frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class DisconnectModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DisconnectModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DisconnectModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free keeps a later finalize from freeing the same list a
   * second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_DisconnectModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DisconnectModeVector() {
    this(WelvavexSsiCommonJNI.new_DisconnectModeVector(), true);
  }

  public DisconnectModeProxy get(int index) {
    // The stored integer is converted back to a DisconnectModeProxy constant with swigToEnum.
    return DisconnectModeProxy.swigToEnum(WelvavexSsiCommonJNI.DisconnectModeVector_get(swigCPtr, this, index));
  }

  public void add(DisconnectModeProxy value) {
    // A null mode throws NullPointerException at swigValue before the native call.
    WelvavexSsiCommonJNI.DisconnectModeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.DisconnectModeVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof DisconnectModeVector)
            return ((DisconnectModeVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // Wrappers over the same native list give the same hash, because it comes from the
          // address.
          return (int)swigCPtr;
        }

}
