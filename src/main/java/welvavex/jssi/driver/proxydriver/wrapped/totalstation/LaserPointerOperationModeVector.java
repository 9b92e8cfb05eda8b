/*
 * Wraps a native vector of laser pointer operation modes through WelvavexSsiTotalStationJNI,
 * holding only the native address and an ownership flag. Elements cross the boundary as the enum's
 * int code: add sends swigValue(), and get maps the returned int back through swigToEnum. The
 * native vector is freed at most once, by delete or finalize, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LaserPointerOperationModeVector {
	/**
	 * When true this wrapper must free the native vector; delete clears it before freeing so a
	 * second call cannot free again.
	 */
	protected boolean swigCMemOwn;
	  /**
	   * Native address, zeroed by delete; getCPtr returns 0 for a null wrapper.
	   */
	  private long swigCPtr;

	  public LaserPointerOperationModeVector(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public LaserPointerOperationModeVector()
	  {
	    // Creates a new native vector that this wrapper owns.
	    this(WelvavexSsiTotalStationJNI.new_LaserPointerOperationModeVector(), true);
	  }

	  public static long getCPtr(LaserPointerOperationModeVector obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public void add(LaserPointerOperationModeProxy x)
	  {
	    // The wrapper is passed along with its pointer so it stays reachable while the native call
	    // runs.
	    WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_add(this.swigCPtr, this, x.swigValue());
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_LaserPointerOperationModeVector(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof LaserPointerOperationModeVector))
	    {
	      LaserPointerOperationModeVector other = (LaserPointerOperationModeVector)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public LaserPointerOperationModeProxy get(int index)
	  {
	    return LaserPointerOperationModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_get(this.swigCPtr, this, index));
	  }

	  public int hashCode()
	  {
	    return (int)this.swigCPtr;
	  }

	  public long size()
	  {
	    return WelvavexSsiTotalStationJNI.LaserPointerOperationModeVector_size(this.swigCPtr, this);
	  }
}
