/*
 * Java handle for a native runtime info object below ILongServiceInfo, with no calls of its own.
 * It keeps a pointer for its type, frees the object on delete when it owns it, and then passes the
 * delete to ILongServiceInfo.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeInfoProxy extends ILongServiceInfo {
	  private long swigCPtr;
	
	  public IRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
		    // ILongServiceInfo receives the address converted for its type by the upcast call.
		    super(WelvavexSsiTotalStationJNI.IRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IRuntimeInfoProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          // Only the owning proxy frees it; the cleared flag stops later frees in
				          // this class and in ancestors testing the same flag.
				          WelvavexSsiTotalStationJNI.delete_IRuntimeInfoProxy(swigCPtr);
			      }
			      swigCPtr = 0;
		    }
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IRuntimeInfoProxy)
			      equal = ((IRuntimeInfoProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }
}
