/*
 * Wraps a native service-info record holding a 64-bit value, which getValue reads as a Java long.
 * Like its siblings, it keeps its own pointer for delete, equals and hashCode, while the service
 * info parent keeps the upcast copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILongLongServiceInfo extends IServiceInfoProxy {
  private long swigCPtr;

  public ILongLongServiceInfo(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILongLongServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILongLongServiceInfo obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILongLongServiceInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
      super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILongLongServiceInfo))
      eq = (((ILongLongServiceInfo)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  public long getValue()
		{
			// Returns the full long, unlike ILongServiceInfo.getValue, which returns an int.
			return WelvavexSsiTotalStationJNI.ILongLongServiceInfo_getValue(this.swigCPtr, this);
		}
  
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }

}
