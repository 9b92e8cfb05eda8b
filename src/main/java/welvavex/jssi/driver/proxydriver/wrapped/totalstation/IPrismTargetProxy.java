/*
 * Java handle for a native prism target below ITargetProxy, and the direct superclass of the
 * advanced, finelock and long-range target proxies. It adds no calls, only a pointer converted for
 * its type, and takes part in the delete chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismTargetProxy extends ITargetProxy {
	  private long swigCPtr;
	
	  public IPrismTargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IPrismTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IPrismTargetProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// A subclass's delete has already cleared this flag, so the native free here happens
			// only when this class is the most-derived proxy.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IPrismTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
  }
	  
	  public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IPrismTargetProxy)
		  equal = ((IPrismTargetProxy)obj).swigCPtr == this.swigCPtr;
		return equal;
  }
	  
	  public void finalize() {
		delete();
  }

	  public int hashCode() {
		// Low 32 bits of the address; for example 0x100000010 gives 16.
		return (int)swigCPtr;
  }
}
