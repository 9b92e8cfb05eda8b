/*
 * Wraps a native file log parameter, letting Java read and set its file name and file path as
 * strings through JNI. Lifetime follows the shared owned-pointer delete pattern.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFileParameterProxy extends ILogParameterProxy {
	private long swigCPtr;

	public ILogFileParameterProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogFileParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * A null object yields 0, the pointer value that native calls receive for an absent wrapper.
	 */
	public static long getCPtr(ILogFileParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogFileParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogFileParameterProxy)
			equal = (((ILogFileParameterProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public String getFileName() {
		return WelvavexSsiGnssJNI.ILogFileParameterProxy_getFileName(swigCPtr, this);
	}

	public String getFilePath() {
		return WelvavexSsiGnssJNI.ILogFileParameterProxy_getFilePath(swigCPtr, this);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setFileName(String name) {
		// The string is passed straight through, with no null or empty check in Java.
		WelvavexSsiGnssJNI.ILogFileParameterProxy_setFileName(swigCPtr, this, name);
	}

	public void setFilePath(String path) {
		WelvavexSsiGnssJNI.ILogFileParameterProxy_setFilePath(swigCPtr, this, path);
	}

}
