/*
 * Lets Java code take part in native RTCM transformation updates. The no-argument constructor
 * allocates a native listener and connects it back to this Java instance. The two update methods
 * forward the update's pointer and the update object to the native implementation.
 * swigReleaseOwnership and swigTakeOwnership change the Java flag and tell the native side in the
 * same step, so both sides agree on who owns the listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTCMOnlineTransformationListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IRTCMOnlineTransformationListenerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IRTCMOnlineTransformationListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IRTCMOnlineTransformationListenerProxy(), true);
    // This runs after this(...) has set the pointer and flag, because the connect call receives
    // both; the flag is true at this point.
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public static long getCPtr(IRTCMOnlineTransformationListenerProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTCMOnlineTransformationListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }


  public boolean equals(Object s){
    return ((s instanceof IRTCMOnlineTransformationListenerProxy)) && (((IRTCMOnlineTransformationListenerProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void onDatumRtcmGridResidualsUpdate(DatumRtcmGridResidualsUpdateProxy update) {
    // A null update reaches the native call as pointer 0, because getCPtr maps null to 0.
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_onDatumRtcmGridResidualsUpdate(this.swigCPtr, this, DatumRtcmGridResidualsUpdateProxy.getCPtr(update), update);
  }

  public void onDatumRtcmParametersUpdate(DatumRtcmParametersUpdateProxy update) {
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_onDatumRtcmParametersUpdate(this.swigCPtr, this, DatumRtcmParametersUpdateProxy.getCPtr(update), update);
  }

  public void swigDirectorDisconnect() {
    // Clearing the flag first means delete only zeroes the pointer, so no native delete call is
    // made from here.
    this.swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
