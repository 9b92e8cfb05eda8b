/*
 * Java view of a native vector of measurement parameter types. Each add converts the enum to its
 * int code, each get turns the native int back into a constant with swigToEnum, and size reports
 * the native element count as a long. Memory is released through delete, or through finalize when
 * the collector reaches the wrapper, and only if the wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterTypeVector {
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementParameterTypeVector(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementParameterTypeVector()
	  {
	    // Owned vector, freed by delete or finalize.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterTypeVector(), true);
	  }

	  public static long getCPtr(MeasurementParameterTypeVector obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public void add(MeasurementParameterTypeProxy x)
	  {
	    // Sends the element's int code, not the Java object.
	    WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_add(this.swigCPtr, this, x.swigValue());
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_MeasurementParameterTypeVector(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementParameterTypeVector))
	    {
	      MeasurementParameterTypeVector other = (MeasurementParameterTypeVector)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public MeasurementParameterTypeProxy get(int index)
	  {
	    // No bounds check is done on the Java side; the index goes straight to the native get.
	    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_get(this.swigCPtr, this, index));
	  }

	  public int hashCode()
	  {
	    // Low 32 bits of the address, matching pointer-based equals.
	    return (int)this.swigCPtr;
	  }

	  public long size()
	  {
	    return WelvavexSsiTotalStationJNI.MeasurementParameterTypeVector_size(this.swigCPtr, this);
	  }
}
