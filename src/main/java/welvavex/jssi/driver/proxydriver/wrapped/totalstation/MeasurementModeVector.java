/*
 * Gives Java a handle on a native vector of measurement modes, with elements passed as their int
 * codes and rebuilt with swigToEnum on get. The ownership flag decides whether delete and finalize
 * free the native memory or only drop the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementModeVector
{
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementModeVector(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementModeVector()
	  {
	    // The new native vector is owned, so delete or finalize frees it.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementModeVector(), true);
	  }

	  public static long getCPtr(MeasurementModeVector obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public void add(MeasurementModeProxy x)
	  {
	    WelvavexSsiTotalStationJNI.MeasurementModeVector_add(this.swigCPtr, this, x.swigValue());
	  }

	  /**
	   * Synchronized so that a finalizer and an explicit call see one consistent pointer and flag;
	   * the pointer is zeroed even when the wrapper does not own it.
	   */
	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_MeasurementModeVector(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementModeVector))
	    {
	      MeasurementModeVector other = (MeasurementModeVector)obj;

	      // Equality means native identity: two wrappers around one native vector are equal.
	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public MeasurementModeProxy get(int index)
	  {
	    return MeasurementModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementModeVector_get(this.swigCPtr, this, index));
	  }

	  public int hashCode()
	  {
	    // Keeps only the low 32 bits of the address, which stays consistent with equals.
	    return (int)this.swigCPtr;
	  }

	  public long size()
	  {
	    return WelvavexSsiTotalStationJNI.MeasurementModeVector_size(this.swigCPtr, this);
	  }
}
