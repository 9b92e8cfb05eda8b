/*
 * Wraps a native vector whose elements are native measurement parameter objects rather than enum
 * codes. add hands over the element's native pointer together with its wrapper, and get wraps the
 * returned pointer in a new IMeasurementParameterProxy. The vector itself is freed by delete or
 * finalize only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementParameterVector {
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementParameterVector(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementParameterVector()
	  {
	    this(WelvavexSsiTotalStationJNI.new_MeasurementParameterVector(), true);
	  }

	  public static long getCPtr(MeasurementParameterVector obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public void add(IMeasurementParameterProxy x)
	  {
	    // Passes the element's native pointer plus its wrapper, so that wrapper stays reachable
	    // during the call.
	    WelvavexSsiTotalStationJNI.MeasurementParameterVector_add(this.swigCPtr, this, IMeasurementParameterProxy.getCPtr(x), x);
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        // The flag is cleared before this native call, so a repeated delete skips the free.
	        WelvavexSsiTotalStationJNI.delete_MeasurementParameterVector(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementParameterVector))
	    {
	      MeasurementParameterVector other = (MeasurementParameterVector)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public IMeasurementParameterProxy get(int index)
	  {
	    long cPtr = WelvavexSsiTotalStationJNI.MeasurementParameterVector_get(this.swigCPtr, this, index);
	    // A zero pointer gives null; otherwise the proxy is created with ownership false, so
	    // deleting it never frees the element's native memory.
	    return cPtr == 0L ? null : new IMeasurementParameterProxy(cPtr, false);
	  }

	  public int hashCode()
	  {
	    return (int)this.swigCPtr;
	  }

	  public long size()
	  {
	    return WelvavexSsiTotalStationJNI.MeasurementParameterVector_size(this.swigCPtr, this);
	  }
}
