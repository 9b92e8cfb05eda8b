package com.welvavex.jtddtransformation.wrapped;

/**
 * A helper class that holds lat/long/height coordinates passed to and from
 * native functions.
 */
public class TDDTCoordinatesProxy {
	/**
	 * Address of the native object this proxy wraps. It is 0 once delete() has run.
	 */
	private transient long swigCPtr;
	/**
	 * True when this proxy must free the native object itself. False when native code owns it.
	 */
	protected transient boolean swigCMemOwn;
  /**
   * Constructor.
   * @param lat Initialize with the latitude value.
   * @param lon Initialize with the longitude value.
   * @param height Initialize with the height value.
   */
	public TDDTCoordinatesProxy(double lat, double lon, double height) {
    // The native object is created here and owned by this proxy, so delete() or finalization frees
    // it.
    this(TDDTransformationJNI.new_TDDTCoordinatesProxy(lat, lon, height), true);
  }

  /**
   * With cMemoryOwn false, delete() only clears the pointer and leaves the native object alive.
   */
  public TDDTCoordinatesProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null proxy so native calls receive a null address.
	 */
	public static long getCPtr(TDDTCoordinatesProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

  /**
	 @exclude
  */
	public void finalize() {
		// Runs delete() when the garbage collector finalizes the object, so an owned native object
		// is still released if delete() was never called.
		delete();
	}

  /**
	 @exclude
  */
	public synchronized void delete() {
		// Repeated calls do nothing once the pointer is 0, so delete() and finalize() can both run
		// safely.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native free so ownership is dropped even if the call throws.
				swigCMemOwn = false;
				TDDTransformationJNI.delete_TDDTCoordinatesProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

   /**
     Latitude of the coordinates.
  */
	public void setLatitude(double value) {
		// These accessors pass the pointer unchecked, so none of them should be used after
		// delete().
		TDDTransformationJNI.TDDTCoordinatesProxy_Latitude_set(swigCPtr, this,
				value);
	}

   /**
     Latitude of the coordinates.
  */
	public double getLatitude() {
		return TDDTransformationJNI.TDDTCoordinatesProxy_Latitude_get(swigCPtr,
				this);
	}

   /**
     Longitude of the coordinates.
  */
	public void setLongitude(double value) {
		TDDTransformationJNI.TDDTCoordinatesProxy_Longitude_set(swigCPtr, this,
				value);
	}

   /**
     Longitude of the coordinates.
  */
	public double getLongitude() {
		return TDDTransformationJNI.TDDTCoordinatesProxy_Longitude_get(swigCPtr,
				this);
	}

   /**
     Height of the coordinates.
  */
	public void setHeight(double value) {
		TDDTransformationJNI.TDDTCoordinatesProxy_Height_set(swigCPtr, this,
				value);
	}

   /**
     Height of the coordinates.
  */
	public double getHeight() {
		return TDDTransformationJNI.TDDTCoordinatesProxy_Height_get(swigCPtr,
				this);
	}

	/**
	 * Two proxies are equal only if they wrap the same native address, not if their coordinates
	 * match. Deleted proxies all compare equal, since each holds 0.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TDDTCoordinatesProxy)
			equal = ((TDDTCoordinatesProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	public int hashCode() {
		// Keeps only the low 32 bits of the address, so distinct objects can share a hash.
		return (int) swigCPtr;
	}

}
