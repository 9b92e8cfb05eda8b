/*
 * Holds a handle to a Datum/RTCM grid residuals update and reads its residuals through
 * WelvavexSsiGnssJNI. A wrapper either adopts a handle with an ownership flag or builds a new
 * owned object from an IDatumRtcmGridResidualsProxy. Only owning wrappers release the object,
 * through delete() or finalize().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmGridResidualsUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DatumRtcmGridResidualsUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DatumRtcmGridResidualsUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Releases the object at most once. The flag is cleared before the release call and the handle
   * is zeroed after it, so a second delete() or a later finalize() does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DatumRtcmGridResidualsUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DatumRtcmGridResidualsUpdateProxy(IDatumRtcmGridResidualsProxy datumRTCMGridResiduals) {
    this(WelvavexSsiGnssJNI.new_DatumRtcmGridResidualsUpdateProxy(IDatumRtcmGridResidualsProxy.getCPtr(datumRTCMGridResiduals), datumRTCMGridResiduals), true);
  }
  
  /*
    The Datum/RTCM Grid Residuals.
  */
  public IDatumRtcmGridResidualsProxy getDatumRTCMGridResiduals() {
    // The result is non-owning, so its delete() only clears its own handle.
    return new IDatumRtcmGridResidualsProxy(WelvavexSsiGnssJNI.DatumRtcmGridResidualsUpdateProxy_getDatumRTCMGridResiduals(swigCPtr, this), false);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DatumRtcmGridResidualsUpdateProxy) {
			DatumRtcmGridResidualsUpdateProxy other = (DatumRtcmGridResidualsUpdateProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
