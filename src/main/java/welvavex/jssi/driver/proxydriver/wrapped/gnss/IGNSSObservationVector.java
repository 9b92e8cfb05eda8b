/*
 * Holds a native list of GNSS observations that Java fills with add and reads back by index
 * through get and size. The no-argument constructor creates the native list and owns it. Element
 * proxies returned by get are non-owning views whose memory Java never frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSObservationVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IGNSSObservationVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IGNSSObservationVector() {
    // The list is owned, so delete or finalize frees the native list.
    this(WelvavexSsiGnssJNI.new_IGNSSObservationVector(), true);
  }

  public static long getCPtr(IGNSSObservationVector iGNSSObservationVector) {
    if (iGNSSObservationVector == null) {
      return 0L;
    }
    return iGNSSObservationVector.swigCPtr;
  }

  public void add(IGNSSObservationProxy iGNSSObservationProxy) {
    // A null observation is sent as address zero.
    WelvavexSsiGnssJNI.IGNSSObservationVector_add(this.swigCPtr, this, IGNSSObservationProxy.getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
  }

  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationVector(cPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IGNSSObservationVector) && ((IGNSSObservationVector) obj).swigCPtr == this.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public IGNSSObservationProxy get(int i) {
    // Java does no bounds check, so the index and its range are left to native code.
    long IGNSSObservationVector_get = WelvavexSsiGnssJNI.IGNSSObservationVector_get(this.swigCPtr, this, i);
    if (IGNSSObservationVector_get == 0) {
      return null;
    }
    // Ownership is false, so deleting the element proxy leaves the element in the list.
    return new IGNSSObservationProxy(IGNSSObservationVector_get, false);
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public long size() {
    // The size comes back as a long, so callers looping with get's int index must narrow it.
    return WelvavexSsiGnssJNI.IGNSSObservationVector_size(this.swigCPtr, this);
  }
}
