/*
 * Wraps a native service-info record whose value getValue reads as a Java int; the laser runtime
 * info proxies extend it and inherit that getter. Its delete releases this level first, then calls
 * the service info parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILongServiceInfo extends IServiceInfoProxy {
  private long swigCPtr;

  public ILongServiceInfo(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILongServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILongServiceInfo obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILongServiceInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
      super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILongServiceInfo))
      eq = (((ILongServiceInfo)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  public int getValue()
		{
			// Returns an int, so the value is 32 bits wide on the Java side, not 64 bits as in
			// ILongLongServiceInfo.
			return WelvavexSsiTotalStationJNI.ILongServiceInfo_getValue(this.swigCPtr, this);
		}
  
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }

}
