/*
 * Java handle on a native vector of measurement types, storing the enum's int code per element and
 * turning codes back into constants with swigToEnum. The pointer and ownership flag decide whether
 * delete, also reached from finalize, frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementTypeVector {
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementTypeVector(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementTypeVector()
	  {
	    // Owned new native vector.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementTypeVector(), true);
	  }

	  public static long getCPtr(MeasurementTypeVector obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public void add(MeasurementTypeProxy x)
	  {
	    // Stores the int code of x.
	    WelvavexSsiTotalStationJNI.MeasurementTypeVector_add(this.swigCPtr, this, x.swigValue());
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_MeasurementTypeVector(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementTypeVector))
	    {
	      MeasurementTypeVector other = (MeasurementTypeVector)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    // Lets the collector free owned native memory that was never explicitly deleted.
	    delete();
	  }

	  public MeasurementTypeProxy get(int index)
	  {
	    // The native int at index is converted back to a MeasurementTypeProxy.
	    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementTypeVector_get(this.swigCPtr, this, index));
	  }

	  public int hashCode()
	  {
	    return (int)this.swigCPtr;
	  }

	  public long size()
	  {
	    // Element count as reported by the native vector.
	    return WelvavexSsiTotalStationJNI.MeasurementTypeVector_size(this.swigCPtr, this);
	  }
}
