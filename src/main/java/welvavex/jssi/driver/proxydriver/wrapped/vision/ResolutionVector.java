/*
 * Wraps a native vector of resolution values behind a pointer handle, converting each element
 * between the ResolutionProxy enum and its integer code. add() sends value.swigValue() across, and
 * get() maps the returned code through ResolutionProxy.swigToEnum(). The size comes back as a
 * long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ResolutionVector {

	// Constructor and destructor
	private long swigCPtr;
	protected boolean swigCMemOwn;
 
	public ResolutionVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public ResolutionVector() {
		// Allocates an empty native vector that this wrapper owns and frees on delete().
		this(WelvavexSsiVisionJNI.new_ResolutionVector(), true);
	}

	public static long getCPtr(final ResolutionVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ResolutionVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;

		if ((o instanceof ResolutionVector))
			return ((ResolutionVector) o).swigCPtr == this.swigCPtr;

		return false;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	@Override
	public void finalize() {
		this.delete();
	}

	public void add(final ResolutionProxy value) {
		// value must be non-null, since its code is read before the native call.
		WelvavexSsiVisionJNI.ResolutionVector_add(swigCPtr, this, value.swigValue());
	}

	public long size() {
		return WelvavexSsiVisionJNI.ResolutionVector_size(swigCPtr, this);
	}

	public ResolutionProxy get(final int index) {
		return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ResolutionVector_get(swigCPtr, this, index));
	}

}
