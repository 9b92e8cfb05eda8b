/*
 * Wraps a native high-power laser runtime record as a long service info, so its value is read
 * through the inherited getValue, which returns an int. The class adds only pointer handling: it
 * stores its own pointer, deletes it once when owned, and compares and hashes by it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserHighPowerRuntimeInfoProxy extends ILongServiceInfo {
  private long swigCPtr;

  public ILaserHighPowerRuntimeInfoProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserHighPowerRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserHighPowerRuntimeInfoProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserHighPowerRuntimeInfoProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILaserHighPowerRuntimeInfoProxy))
      eq = (((ILaserHighPowerRuntimeInfoProxy)obj).swigCPtr == this.swigCPtr);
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
  // For example, pointer 0x100000010 hashes to 0x10.
  return (int)this.swigCPtr;
  }

}
