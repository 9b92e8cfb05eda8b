/*
 * Java handle for a native finelock long-range prism target that adds no operations of its own. It
 * keeps the pointer for its type and joins the delete chain through IPrismFinelockTargetProxy;
 * equality and hashing use that pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismFinelockLongRangeTargetProxy extends IPrismFinelockTargetProxy {
	  private long swigCPtr;
	
	  public IPrismFinelockLongRangeTargetProxy(long cPtr, boolean cMemoryOwn) {
		    super(WelvavexSsiTotalStationJNI.IPrismFinelockLongRangeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IPrismFinelockLongRangeTargetProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          // Freed only when this proxy owns the object; the flag is cleared just
				          // before, so the superclass deletes that follow do not free it again.
				          WelvavexSsiTotalStationJNI.delete_IPrismFinelockLongRangeTargetProxy(swigCPtr);
			      }
			      swigCPtr = 0;
		    }
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IPrismFinelockLongRangeTargetProxy)
			      equal = ((IPrismFinelockLongRangeTargetProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    // Truncates the address to its low 32 bits, so 0x100000010 hashes to 16.
		    return (int)swigCPtr;
  }
}
