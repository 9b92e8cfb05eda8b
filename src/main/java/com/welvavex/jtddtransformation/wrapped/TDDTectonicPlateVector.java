/*
 * Wraps a native vector of tectonic plates through a pointer handle. Its add and get methods
 * translate between TDDTTectonicPlateProxy constants and their integer values, and delete or
 * finalize releases the native vector when this object owns it.
 */
package com.welvavex.jtddtransformation.wrapped;

/**
 * @exclude
 */
public class TDDTectonicPlateVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public TDDTectonicPlateVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TDDTectonicPlateVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

  /**
	 @exclude
  */
	public synchronized void delete() {
		// Clearing the ownership flag before the native delete, and zeroing the pointer after it,
		// make repeat calls do nothing, including the call from finalize.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				TDDTransformationJNI.delete_TDDTectonicPlateVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public TDDTectonicPlateVector() {
		this(TDDTransformationJNI.new_TDDTectonicPlateVector(), true);
	}

	/**
	 * Throws IllegalArgumentException if the native side returns a value that no plate constant
	 * carries.
	 */
	public TDDTTectonicPlateProxy get(int i) {
		return TDDTTectonicPlateProxy
				.swigToEnum(TDDTransformationJNI.TDDTectonicPlateVector_get(
						swigCPtr, this, i));
	}

	public void add(TDDTTectonicPlateProxy tectonicPlate) {
		TDDTransformationJNI.TDDTectonicPlateVector_add(swigCPtr, this,
				tectonicPlate.swigValue());
	}

	public long size() {
		return TDDTransformationJNI.TDDTectonicPlateVector_size(swigCPtr, this);
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TDDTectonicPlateVector)
			equal = ((TDDTectonicPlateVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

}
