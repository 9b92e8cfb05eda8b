/*
 * Wraps native measurement settings: a measurement type plus an optional vector of measurement
 * parameters. Both constructors create owned native objects, passing the type as its int code and
 * the parameter vector as its native pointer and wrapper. The getters read back from native code,
 * rebuilding the type with swigToEnum and wrapping the parameters in a new vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementSettingsProxy
{
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public MeasurementSettingsProxy(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public MeasurementSettingsProxy(MeasurementTypeProxy mt)
	  {
	    // Settings built from a type alone; the object is owned and freed by delete.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_0(mt.swigValue()), true);
	  }

	  public MeasurementSettingsProxy(MeasurementTypeProxy mt, MeasurementParameterVector mps)
	  {
	    // The vector's wrapper goes along with its pointer so it stays reachable during
	    // construction.
	    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_1(mt.swigValue(), MeasurementParameterVector.getCPtr(mps), mps), true);
	  }

	  public static long getCPtr(MeasurementSettingsProxy obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_MeasurementSettingsProxy(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof MeasurementSettingsProxy))
	    {
	      MeasurementSettingsProxy other = (MeasurementSettingsProxy)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public MeasurementParameterVector getMeasurementParameter()
	  {
	    // Each call yields a new wrapper that owns the returned native vector, so the caller
	    // should release every result with delete or leave it to finalize.
	    return new MeasurementParameterVector(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementParameter(this.swigCPtr, this), true);
	  }

	  public MeasurementTypeProxy getMeasurementType()
	  {
	    // The native int code is mapped back to its enum constant.
	    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementType(this.swigCPtr, this));
	  }

	  public int hashCode()
	  {
	    return (int)this.swigCPtr;
	  }
}
