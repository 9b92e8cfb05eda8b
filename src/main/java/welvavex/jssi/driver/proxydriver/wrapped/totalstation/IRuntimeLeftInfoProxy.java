/*
 * Java handle for a native runtime-left info object below ILongServiceInfo, adding no calls. It
 * holds the pointer for its type, frees the object when it owns it, and continues the delete in
 * ILongServiceInfo.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeLeftInfoProxy extends ILongServiceInfo {
	  private long swigCPtr;
	
	  public IRuntimeLeftInfoProxy(long cPtr, boolean cMemoryOwn) {
		    // The superclass gets the upcast address, while this class stores the address passed
		    // in.
		    super(WelvavexSsiTotalStationJNI.IRuntimeLeftInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IRuntimeLeftInfoProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          WelvavexSsiTotalStationJNI.delete_IRuntimeLeftInfoProxy(swigCPtr);
			      }
			      // Zeroed whether or not it owned the object, so a repeat delete, including one
			      // from finalize, skips this block.
			      swigCPtr = 0;
		    }
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IRuntimeLeftInfoProxy)
			      equal = ((IRuntimeLeftInfoProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }
}
