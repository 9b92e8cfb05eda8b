/*
 * Java handle for a native prism target that carries an integer target ID, which is read, set,
 * checked and listed through WelvavexSsiTotalStationJNI. Callers can test isTargetIdSupported or
 * read listSupportedTargetIds before calling setTargetId. Deleting runs down through
 * IPrismAdvancedTargetProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismIdTargetProxy extends IPrismAdvancedTargetProxy {
	  private long swigCPtr;

	  public IPrismIdTargetProxy(long cPtr, boolean cMemoryOwn) {
		    super(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
  
	  public static long getCPtr(IPrismIdTargetProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }

	  @SuppressWarnings("deprecation")
	public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          // The flag is cleared before super.delete(), so the superclass levels
				          // see it false and only zero their pointers.
				          swigCMemOwn = false;
				          WelvavexSsiTotalStationJNI.delete_IPrismIdTargetProxy(swigCPtr);
			      }
			      swigCPtr = 0;
		    }
		    super.delete();
  }

	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IPrismIdTargetProxy)
			      equal = ((IPrismIdTargetProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }

	  public void finalize() {
		    delete();
  }

	  public int getTargetId() {
		    return WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_getTargetId(swigCPtr, this);
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }

	  public boolean isTargetIdSupported(int targetId) {
		    // No range check happens in Java, so the int reaches the native call unchanged.
		    return WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_isTargetIdSupported(swigCPtr, this, targetId);
  }

	  public IntVectorTS listSupportedTargetIds() {
		    // The true flag makes the IntVectorTS own the native list, which is freed when that
		    // vector is deleted.
		    return new IntVectorTS(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_listSupportedTargetIds(swigCPtr, this), true);
  }

	  public void setTargetId(int targetId) {
		    // The ID is passed through unchecked, so use isTargetIdSupported first to learn
		    // whether the value is accepted.
		    WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_setTargetId(swigCPtr, this, targetId);
  }
}
