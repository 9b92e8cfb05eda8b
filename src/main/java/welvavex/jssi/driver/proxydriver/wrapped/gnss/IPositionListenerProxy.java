/*
 * Lets Java code receive native position updates. The no-argument constructor creates a native
 * listener owned by Java and connects it back to this object, so native calls can reach a subclass
 * that overrides onPositionUpdate. Ownership can be moved between the two sides, and delete frees
 * the native listener only while Java owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositionListenerProxy
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IPositionListenerProxy()
  {
    this(WelvavexSsiGnssJNI.new_IPositionListenerProxy(), true);
    // This has to come after the this(...) call, because connecting needs the address and
    // ownership flag that call just set.
    WelvavexSsiGnssJNI.IPositionListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }
  
  public IPositionListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPositionListenerProxy obj)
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
        WelvavexSsiGnssJNI.delete_IPositionListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof IPositionListenerProxy)) {
      return ((IPositionListenerProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public void onPositionUpdate(PositioningObservationUpdateProxy positionsUpdateInfo)
  {
    WelvavexSsiGnssJNI.IPositionListenerProxy_onPositionUpdate(this.swigCPtr, this, PositioningObservationUpdateProxy.getCPtr(positionsUpdateInfo), positionsUpdateInfo);
  }
  
  public void swigDirectorDisconnect()
  {
    // Dropping ownership first means the delete that follows only zeroes the address and does not
    // free the native object.
    this.swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.swigCMemOwn = false;
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, this.swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.swigCMemOwn = true;
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
