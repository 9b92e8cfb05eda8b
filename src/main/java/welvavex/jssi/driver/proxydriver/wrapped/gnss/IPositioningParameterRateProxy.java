/*
 * Wraps a native positioning parameter that controls how often positions are produced. getRate and
 * setRate translate between PositionRateProxy constants and their ints at the bridge, and
 * listSupportedPositionRates returns an owned vector of the rates the native side reports.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterRateProxy
  extends IPositioningParameterProxy
{
  private long swigCPtr;
  
  public IPositioningParameterRateProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Kept apart from the base class's upcast address because the rate calls need the address of
    // this exact native type.
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPositioningParameterRateProxy obj)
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
        WelvavexSsiGnssJNI.delete_IPositioningParameterRateProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof IPositioningParameterRateProxy)) {
      return ((IPositioningParameterRateProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public PositionRateProxy getRate()
  {
    return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_getRate(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public PositioningRateVector listSupportedPositionRates()
  {
    return new PositioningRateVector(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_listSupportedPositionRates(this.swigCPtr, this), true);
  }
  
  public void setRate(PositionRateProxy rate)
  {
    // A null rate throws NullPointerException before any native call.
    WelvavexSsiGnssJNI.IPositioningParameterRateProxy_setRate(this.swigCPtr, this, rate.swigValue());
  }
}
