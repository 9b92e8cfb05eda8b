/*
 * Base wrapper for native positioning parameters. It holds the native address and ownership flag
 * that subclasses build on, reports the parameter kind through getType, and converts a generic
 * parameter into the motion-state or rate subtype through the bridge. Converted wrappers are
 * non-owning, so deleting one never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterProxy
{
  /**
   * Protected so that subclass delete methods can test it and clear it before freeing their own
   * native object.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IPositioningParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPositioningParameterProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  public static IPositioningParameterMotionStateProxy getPositioningParameterMotionState(IPositioningParameterProxy sensor)
  {
    long _ret = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterMotionState(getCPtr(sensor), sensor);
    // A zero result from the bridge becomes null.
    return _ret == 0L ? null : new IPositioningParameterMotionStateProxy(_ret, false);
  }
  
  public static IPositioningParameterRateProxy getPositioningParameterRate(IPositioningParameterProxy sensor)
  {
    long _ret = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterRate(getCPtr(sensor), sensor);
    return _ret == 0L ? null : new IPositioningParameterRateProxy(_ret, false);
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof IPositioningParameterProxy)) {
      return ((IPositioningParameterProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public PositioningParameterTypeProxy getType()
  {
    return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterProxy_getType(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
}
