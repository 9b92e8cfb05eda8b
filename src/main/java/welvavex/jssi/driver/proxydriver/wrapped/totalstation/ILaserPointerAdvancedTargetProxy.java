/*
 * Wraps a native laser-pointer advanced target as a target, with a getter and a setter for its
 * operation mode. The mode crosses the native boundary as an int: swigValue supplies it on the way
 * in, and LaserPointerOperationModeProxy.swigToEnum maps it back on the way out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserPointerAdvancedTargetProxy extends ITargetProxy{
  private long swigCPtr;

  public ILaserPointerAdvancedTargetProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserPointerAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserPointerAdvancedTargetProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserPointerAdvancedTargetProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    // Only another proxy of this class with an equal pointer matches; a parent-typed ITargetProxy
    // never does.
    if ((obj instanceof ILaserPointerAdvancedTargetProxy))
      eq = (((ILaserPointerAdvancedTargetProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  public LaserPointerOperationModeProxy getLaserPointerAdvancedOperationMode()
		{
			return LaserPointerOperationModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ILaserPointerAdvancedTargetProxy_getLaserPointerAdvancedOperationMode(this.swigCPtr, this));
		}
		
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }
  
	  	public void setLaserPointerAdvancedOperationMode(LaserPointerOperationModeProxy value)
		{
				// A null value throws NullPointerException here, before any native call is made.
				WelvavexSsiTotalStationJNI.ILaserPointerAdvancedTargetProxy_setLaserPointerAdvancedOperationMode(this.swigCPtr, this, value.swigValue());
		}

}
