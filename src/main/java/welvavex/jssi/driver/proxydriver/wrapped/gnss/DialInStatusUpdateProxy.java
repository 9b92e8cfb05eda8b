/*
 * Wraps a handle to a dial-in status update. GSMModemDialStatusProxy values are converted to and
 * from their int codes at the WelvavexSsiGnssJNI boundary.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DialInStatusUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DialInStatusUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so callers can pass an absent wrapper as a zero handle.
   */
  public static long getCPtr(DialInStatusUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_DialInStatusUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Sends status.swigValue(), so a null status throws NullPointerException before any object is
   * made.
   */
  public DialInStatusUpdateProxy(GSMModemDialStatusProxy status) {
    this(WelvavexSsiGnssJNI.new_DialInStatusUpdateProxy(status.swigValue()), true);
  }
  
  /*
    The dial-in status.
  */
  public GSMModemDialStatusProxy getStatus() {
    // Reads the stored code and turns it back into its enum constant with swigToEnum.
    return GSMModemDialStatusProxy.swigToEnum(WelvavexSsiGnssJNI.DialInStatusUpdateProxy_getStatus(swigCPtr, this));
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DialInStatusUpdateProxy) {
			DialInStatusUpdateProxy other = (DialInStatusUpdateProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
