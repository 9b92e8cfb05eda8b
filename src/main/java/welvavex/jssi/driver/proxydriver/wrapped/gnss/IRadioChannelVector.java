/*
 * Wraps a native list of radio channels. The no-argument constructor creates and owns a new native
 * list, add passes each element's address to it, and get and size read it back. Proxies returned
 * by get do not own their objects, so deleting them frees no list entry.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioChannelVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IRadioChannelVector(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public IRadioChannelVector() {
    this(WelvavexSsiGnssJNI.new_IRadioChannelVector(), true);
  }

  public static long getCPtr(IRadioChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The element is passed along with its address so it stays reachable during the call; a null
   * element sends address 0.
   */
  public void add(IRadioChannelProxy e) {
    WelvavexSsiGnssJNI.IRadioChannelVector_add(
      swigCPtr,
      this,
      IRadioChannelProxy.getCPtr(e),
      e
    );
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioChannelVector)
      equal = ((IRadioChannelVector)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public IRadioChannelProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IRadioChannelVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IRadioChannelProxy(cPtr, false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.IRadioChannelVector_size(swigCPtr, this);
  }
}
