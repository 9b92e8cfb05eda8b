/*
 * Java handle for a native finelock prism target that adds no calls beyond IPrismTargetProxy and
 * is the superclass of the finelock long-range proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismFinelockTargetProxy extends IPrismTargetProxy {
	  private long swigCPtr;
	
	  public IPrismFinelockTargetProxy(long cPtr, boolean cMemoryOwn) {
		    // The superclass receives the address converted for its own type, while this class
		    // stores the one passed in.
		    super(WelvavexSsiTotalStationJNI.IPrismFinelockTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IPrismFinelockTargetProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          WelvavexSsiTotalStationJNI.delete_IPrismFinelockTargetProxy(swigCPtr);
			      }
			      swigCPtr = 0;
		    }
		    // Runs even when this level's pointer is already 0, so every ancestor also zeroes its
		    // own copy.
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IPrismFinelockTargetProxy)
			      equal = ((IPrismFinelockTargetProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }
}
