/*
 * Listener for correction-data updates whose native side can call back into Java. The no-argument
 * constructor creates a native listener, takes ownership and connects it to this Java object; the
 * pointer constructor only wraps an existing listener without connecting. swigReleaseOwnership and
 * swigTakeOwnership move responsibility for freeing between Java and native code, and delete frees
 * the native listener only while Java owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataReceivedListenerProxy {
  private long swigCPtr;
  /**
   * True while this handle must free the native listener; the constructors, the ownership methods,
   * delete and swigDirectorDisconnect all change it.
   */
  protected boolean swigCMemOwn;

  public ICorrectionDataReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onCorrectionDataReceivedUpdate(CorrectionDataReceivedUpdateProxy correctionDataReceivedUpdate) {
    // Both the pointer and the Java update object are passed, which keeps the update reachable for
    // the duration of the native call.
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(swigCPtr, this, CorrectionDataReceivedUpdateProxy.getCPtr(correctionDataReceivedUpdate), correctionDataReceivedUpdate);
  }

  public ICorrectionDataReceivedListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ICorrectionDataReceivedListenerProxy(), true);
    // Must follow the this(...) call, because connecting needs the pointer and ownership flag that
    // call has just set.
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Updates the Java flag and the native side together, so delete here stops freeing a listener
    // that native code now keeps.
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first means delete only zeroes the pointer and never frees the native
    // listener.
    swigCMemOwn = false;
    delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataReceivedListenerProxy) {
      ICorrectionDataReceivedListenerProxy o = (ICorrectionDataReceivedListenerProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
