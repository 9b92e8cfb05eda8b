/*
 * Wraps a handle to a Datum/RTCM parameters update whose parameters are read through
 * WelvavexSsiGnssJNI. The ownership flag decides whether delete() releases the object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmParametersUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DatumRtcmParametersUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DatumRtcmParametersUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DatumRtcmParametersUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DatumRtcmParametersUpdateProxy(IDatumRtcmParametersProxy datumRTCMParameters) {
    // A null argument is sent as handle 0, because getCPtr maps null to 0.
    this(WelvavexSsiGnssJNI.new_DatumRtcmParametersUpdateProxy(IDatumRtcmParametersProxy.getCPtr(datumRTCMParameters), datumRTCMParameters), true);
  }
  
  /*
    The Datum/RTCM Parameters.
  */
  public IDatumRtcmParametersProxy getDatumRTCMParameters() {
    return new IDatumRtcmParametersProxy(WelvavexSsiGnssJNI.DatumRtcmParametersUpdateProxy_getDatumRTCMParameters(swigCPtr, this), false);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DatumRtcmParametersUpdateProxy) {
			DatumRtcmParametersUpdateProxy other = (DatumRtcmParametersUpdateProxy)obj;
			// Identity is the handle, so two wrappers over one object are equal even if only one
			// of them owns it.
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Keeps the low 32 bits of the handle, so 0x100000002 hashes to 2. Distinct handles may
		// collide, but equal handles always give equal hashes.
		return (int) swigCPtr;
	}
}
