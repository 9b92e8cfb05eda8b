/*
 * Wraps a native next-service-date info object. It is a subclass of ILongLongServiceInfo and adds
 * only its own native pointer, release logic and pointer-based identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class INextServiceDateInfoProxy extends ILongLongServiceInfo {
	private long swigCPtr;
	
	public INextServiceDateInfoProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.INextServiceDateInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(INextServiceDateInfoProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// The ownership flag is inherited from ILongLongServiceInfo. It is cleared here before
			// the native delete so that a second delete does nothing, then super.delete runs.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_INextServiceDateInfoProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof INextServiceDateInfoProxy)
			equal = ((INextServiceDateInfoProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
