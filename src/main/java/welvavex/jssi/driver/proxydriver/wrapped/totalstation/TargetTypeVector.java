package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * {@code TargetTypeProxy} collection.
 */
public class TargetTypeVector {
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
	public TargetTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public static long getCPtr(TargetTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TargetTypeVector} class.
	 */
	public TargetTypeVector() {
		this(WelvavexSsiTotalStationJNI.new_TargetTypeVector(), true);
	}

	/** 
	 * Adds an item to the vector.
	 * @param x the item to add.
	 */
	public void add(TargetTypeProxy x) {
		WelvavexSsiTotalStationJNI.TargetTypeVector_add(swigCPtr, this, x.swigValue());
	}

	/**
	 * Frees the C++ vector instance.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TargetTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TargetTypeVector)
			equal = (((TargetTypeVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	/**
	 * Gets the item at specified index.
	 * @param index the zero-based index of the item to get.
	 */
	public TargetTypeProxy get(int index) {
		return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetTypeVector_get(swigCPtr, this, index));
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Gets the number of items in this vector.
	 */
	public long size() {
		return WelvavexSsiTotalStationJNI.TargetTypeVector_size(swigCPtr, this);
	}
}
