/*
 * Wraps a native angle measurement parameter, with getAngles and setAngles moving a
 * SphericalAnglesProxy across the JNI boundary by pointer. The getter gives the caller a new
 * owning angles proxy on each call, while the setter passes only the given proxy's pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IMeasurementParameterAngleProxy extends IMeasurementParameterProxy {
  private long swigCPtr;

  public IMeasurementParameterAngleProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IMeasurementParameterAngleProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_IMeasurementParameterAngleProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof IMeasurementParameterAngleProxy))
      eq = (((IMeasurementParameterAngleProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  	public SphericalAnglesProxy getAngles()
		{
			// With cMemoryOwn true, the returned proxy's delete or finalize releases its native
			// object, and separate calls give separate proxies.
			return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IMeasurementParameterAngleProxy_getAngles(this.swigCPtr, this), true);
		}
		
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }
  
	public void setAngles(SphericalAnglesProxy value)
		{
				// A null value is sent as pointer 0 through getCPtr; the value proxy is also
				// passed, which keeps it reachable during the call.
				WelvavexSsiTotalStationJNI.IMeasurementParameterAngleProxy_setAngles(this.swigCPtr, this, SphericalAnglesProxy.getCPtr(value), value);
		}

}
