/*
 * Wraps a native low-power laser runtime record as a long service info, with its int value
 * supplied by the inherited getValue. The constructor splits the pointer into an upcast copy for
 * the parent and a raw copy kept here, which delete, equals and hashCode use.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserLowPowerRuntimeInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  public ILaserLowPowerRuntimeInfoProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserLowPowerRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserLowPowerRuntimeInfoProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserLowPowerRuntimeInfoProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    // Runs after this pointer is zeroed, so the parent clears its copy as well.
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILaserLowPowerRuntimeInfoProxy))
      eq = (((ILaserLowPowerRuntimeInfoProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  @Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }

}
