package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetAimingParameterTypeVector {
	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	private long swigCPtr;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public TargetAimingParameterTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public static long getCPtr(TargetAimingParameterTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TargetAimingParameterTypeVector} class.
	 */
	public TargetAimingParameterTypeVector() {
		this(WelvavexSsiTotalStationJNI.new_TargetAimingParameterTypeVector(), true);
	}

	public void add(TargetAimingParameterTypeProxy x) {
		WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_add(swigCPtr, this, x.swigValue());
	}

	/**
	 * Frees the C++ vector instance.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TargetAimingParameterTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TargetAimingParameterTypeVector)
			equal = (((TargetAimingParameterTypeVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	/**
	 * Gets the item at specified index.
	 * @param index the zero-based index of the item to get.
	 */
	public TargetAimingParameterTypeProxy get(int index) {
		return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_get(swigCPtr, this, index));
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Gets the number of items in this vector.
	 */
	public long size() {
		return WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_size(swigCPtr, this);
	}
}
