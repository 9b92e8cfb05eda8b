/*
 * Java handle for a native long-range prism target that adds no calls beyond IPrismTargetProxy. It
 * keeps its own pointer, frees the native object on delete when it owns it, and compares and
 * hashes by that pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismLongRangeTargetProxy extends IPrismTargetProxy {
	  private long swigCPtr;
	
	  public IPrismLongRangeTargetProxy(long cPtr, boolean cMemoryOwn) {
		    super(WelvavexSsiTotalStationJNI.IPrismLongRangeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    // The superclass gets the upcast address, and this class keeps the address passed in.
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IPrismLongRangeTargetProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          WelvavexSsiTotalStationJNI.delete_IPrismLongRangeTargetProxy(swigCPtr);
			      }
			      // Zeroed whether or not it owned the object, so a second delete skips this
			      // block.
			      swigCPtr = 0;
		    }
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IPrismLongRangeTargetProxy)
			      equal = ((IPrismLongRangeTargetProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }
}
