/*
 * Wraps a native positioning parameter that selects a motion state. getState and setState convert
 * between MotionStateProxy constants and their ints at the bridge, and listSupportedMotionStates
 * returns the states the native side offers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterMotionStateProxy
  extends IPositioningParameterProxy
{
  private long swigCPtr;
  
  public IPositioningParameterMotionStateProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPositioningParameterMotionStateProxy obj)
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
        WelvavexSsiGnssJNI.delete_IPositioningParameterMotionStateProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof IPositioningParameterMotionStateProxy)) {
      return ((IPositioningParameterMotionStateProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public MotionStateProxy getState()
  {
    return MotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_getState(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public MotionStateVector listSupportedMotionStates()
  {
    // The vector is created as owner of the native vector it wraps, so deleting or finalizing it
    // frees that vector regardless of this wrapper.
    return new MotionStateVector(WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_listSupportedMotionStates(this.swigCPtr, this), true);
  }
  
  public void setState(MotionStateProxy state)
  {
    // A null state throws NullPointerException before the native call.
    WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_setState(this.swigCPtr, this, state.swigValue());
  }
}
