/*
 * Carries a received-byte count in a native object that is created from that count and read back
 * with getReceivedBytes; the class has no setter. The handle owns objects built by its public
 * count constructor, and delete, also run by finalize, frees the native side once and leaves the
 * pointer at 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataReceivedUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CorrectionDataReceivedUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CorrectionDataReceivedUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataReceivedUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CorrectionDataReceivedUpdateProxy)) {
      return ((CorrectionDataReceivedUpdateProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public CorrectionDataReceivedUpdateProxy(long receivedBytes) {
    this(WelvavexSsiGnssJNI.new_CorrectionDataReceivedUpdateProxy(receivedBytes), true);
  }
  
  public long getReceivedBytes() {
    // The count is a Java long in both directions, so no narrowing happens on this side.
    return WelvavexSsiGnssJNI.CorrectionDataReceivedUpdateProxy_getReceivedBytes(swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
