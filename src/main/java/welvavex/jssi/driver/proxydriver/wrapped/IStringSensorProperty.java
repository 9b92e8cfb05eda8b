/*
 * Wraps a native string sensor property held by a long pointer and reads its value through JNI.
 * The parent gets the upcast pointer, while this class keeps the original one. Equality and
 * hashing use only that original pointer, so two wrappers of one native object compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStringSensorProperty extends ISensorPropertyProxy {
	private long swigCPtr;

	public IStringSensorProperty(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IStringSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(IStringSensorProperty obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

	/**
	 * Ownership is cleared before the native delete, so only an owning wrapper makes that call,
	 * and only once. Zeroing swigCPtr makes any later call skip straight to super.delete().
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_IStringSensorProperty(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public String getValue() {
		return WelvavexSsiCommonJNI.IStringSensorProperty_getValue(swigCPtr, this);
	}
	
	public boolean equals(Object obj) {
	    boolean equal = false;
	    if (obj instanceof IStringSensorProperty)
	        equal = (((IStringSensorProperty)obj).swigCPtr == this.swigCPtr);
	    return equal;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}
}
