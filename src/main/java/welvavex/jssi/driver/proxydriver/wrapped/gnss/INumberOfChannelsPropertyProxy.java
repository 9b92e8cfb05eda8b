/*
 * Wraps a native channel-count property, which is an integer sensor property, and keeps its own
 * typed address beside the base class's upcast one. getNumberOfChannelsProperty turns a generic
 * sensor-property wrapper into this type through the bridge. delete frees the native object only
 * when this wrapper owns it, then hands on to the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class INumberOfChannelsPropertyProxy
  extends IIntegerSensorProperty
{
  private long swigCPtr;
  
  public INumberOfChannelsPropertyProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(INumberOfChannelsPropertyProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  public static INumberOfChannelsPropertyProxy getNumberOfChannelsProperty(ISensorPropertyProxy sensor)
  {
    long _ret = WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(ISensorPropertyProxy.getCPtr(sensor), sensor);
    // A zero result becomes null; any other result is non-owning, so deleting it leaves the native
    // object alive.
    return _ret == 0L ? null : new INumberOfChannelsPropertyProxy(_ret, false);
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INumberOfChannelsPropertyProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof INumberOfChannelsPropertyProxy)) {
      return ((INumberOfChannelsPropertyProxy)obj).swigCPtr == this.swigCPtr;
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
}
