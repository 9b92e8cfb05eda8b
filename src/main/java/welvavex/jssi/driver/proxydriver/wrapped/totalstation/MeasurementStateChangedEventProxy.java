/*
 * Wraps a native event that carries a single measurement state. The constructor passes the state
 * as its int code, and getMeasurementState maps the native int back through swigToEnum. As with
 * the other wrappers, identity and hashing follow the native address, and delete frees only memory
 * the wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementStateChangedEventProxy {

	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementStateChangedEventProxy(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementStateChangedEventProxy(MeasurementStateProxy mS)
	  {
	    // The event is created owned, so delete or finalize frees it.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementStateChangedEventProxy(mS.swigValue()), true);
	  }

	  public static long getCPtr(MeasurementStateChangedEventProxy obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  /**
	   * Safe to call repeatedly: after the first call the pointer is 0 and nothing more happens.
	   */
	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_MeasurementStateChangedEventProxy(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementStateChangedEventProxy))
	    {
	      MeasurementStateChangedEventProxy other = (MeasurementStateChangedEventProxy)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public MeasurementStateProxy getMeasurementState()
	  {
	    // The state is read from the native event on each call.
	    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementStateChangedEventProxy_getMeasurementState(this.swigCPtr, this));
	  }

	  public int hashCode()
	  {
	    return (int)this.swigCPtr;
	  }
}
