/*
 * Wraps a native tilt-state-changed event whose address is held in swigCPtr. The enum constructor
 * creates that event from a TiltStateProxy value and owns it, while the other constructor adopts
 * an address with the ownership it is given. delete, which finalize also calls, frees an owned
 * event, equals and hashCode depend only on the address, and getTiltState maps the native integer
 * back to a TiltStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateChangedEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TiltStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TiltStateChangedEventProxy(TiltStateProxy arg) {
    this(WelvavexSsiTotalStationJNI.new_TiltStateChangedEventProxy(arg.swigValue()), true);
  }

  public static long getCPtr(TiltStateChangedEventProxy obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the native free and the address is then zeroed, so a second call
   * or the later finalizer releases nothing more.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateChangedEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TiltStateChangedEventProxy)) {
      TiltStateChangedEventProxy other = (TiltStateChangedEventProxy) obj;
      if (other.swigCPtr == this.swigCPtr) {
        equal = true;
      }
    }
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  public TiltStateProxy getTiltState() {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateChangedEventProxy_getTiltState(this.swigCPtr, this));
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, so wrappers that are equal by address always hash
    // alike.
    return (int)this.swigCPtr;
  }
}
