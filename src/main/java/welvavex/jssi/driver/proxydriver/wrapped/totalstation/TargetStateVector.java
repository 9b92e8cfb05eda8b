package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * TargetStateProxy collection.
 */
public class TargetStateVector {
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
	public TargetStateVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public static long getCPtr(TargetStateVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TargetStateVector} class.
	 */
	public TargetStateVector() {
		this(WelvavexSsiTotalStationJNI.new_TargetStateVector(), true);
	}

	public void add(TargetStateProxy x) {
		WelvavexSsiTotalStationJNI.TargetStateVector_add(swigCPtr, this, x.swigValue());
	}

	/**
	 * Frees the C++ vector instance.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TargetStateVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TargetStateVector)
			equal = (((TargetStateVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	/**
	 * Gets the item at specified index.
	 * @param index the zero-based index of the item to get.
	 */
	public TargetStateProxy get(int index) {
		return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetStateVector_get(swigCPtr, this, index));
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Gets the number of items in this vector.
	 */
	public long size() {
		return WelvavexSsiTotalStationJNI.TargetStateVector_size(swigCPtr, this);
	}
}
