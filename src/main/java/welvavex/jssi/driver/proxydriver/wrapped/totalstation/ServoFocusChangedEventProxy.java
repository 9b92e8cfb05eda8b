/*
 * Wraps a native event carrying a focus distance as a double. The wrapper owns the native object
 * it creates and frees it through delete, which finalize also calls if delete was not called
 * first.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ServoFocusChangedEventProxy {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ServoFocusChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ServoFocusChangedEventProxy obj) {
    // A null wrapper yields address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, and the address is zeroed either way, so later
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ServoFocusChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServoFocusChangedEventProxy(double arg1) {
    this(WelvavexSsiTotalStationJNI.new_ServoFocusChangedEventProxy(arg1), true);
  }

  /**
   * Reads the value from the native object through its stored address.
   */
  public double getFocusDistance() {
    return WelvavexSsiTotalStationJNI.ServoFocusChangedEventProxy_getFocusDistance(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    return obj instanceof ServoFocusChangedEventProxy && ((ServoFocusChangedEventProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
