/*
 * Wraps a native laser needs-service record under the bool service info parent and adds no
 * accessors. Its own pointer drives delete, equals and hashCode, and finalize falls back on
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILaserNeedsServiceInfoProxy extends IBoolServiceInfo {
  private long swigCPtr;

  public ILaserNeedsServiceInfoProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserNeedsServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserNeedsServiceInfoProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      // Set to false before the native call, so the parent's delete does not treat this object as
      // owned.
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserNeedsServiceInfoProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILaserNeedsServiceInfoProxy))
      eq = (((ILaserNeedsServiceInfoProxy)obj).swigCPtr == this.swigCPtr);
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
