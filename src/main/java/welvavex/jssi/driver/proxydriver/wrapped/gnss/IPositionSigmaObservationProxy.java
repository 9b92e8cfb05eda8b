/*
 * Exposes the accuracy figures of a native GNSS position observation. Each getter reads through
 * the JNI bridge with the stored address, so it returns the native value at the time of the call
 * and nothing is cached in Java. The base class is built from the upcast address of the same
 * object, and delete frees the native object only when this wrapper owns it before continuing into
 * the base class's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositionSigmaObservationProxy
  extends IGNSSObservationProxy
{
  private long swigCPtr;
  
  public IPositionSigmaObservationProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPositionSigmaObservationProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  public synchronized void delete()
  {
    // After delete the address is 0, and any later getter passes that 0 to native code.
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositionSigmaObservationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof IPositionSigmaObservationProxy)) {
      return ((IPositionSigmaObservationProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public double getCovarianceNE()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getCovarianceNE(this.swigCPtr, this);
  }
  
  public double getOrientation()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getOrientation(this.swigCPtr, this);
  }
  
  public double getSemiMajorAxis()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSemiMajorAxis(this.swigCPtr, this);
  }
  
  public double getSemiMinorAxis()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSemiMinorAxis(this.swigCPtr, this);
  }
  
  public double getSigmaEast()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaEast(this.swigCPtr, this);
  }
  
  public double getSigmaHeight()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaHeight(this.swigCPtr, this);
  }
  
  public double getSigmaNorth()
  {
    return WelvavexSsiGnssJNI.IPositionSigmaObservationProxy_getSigmaNorth(this.swigCPtr, this);
  }
  
  public int hashCode()
  {
    // Uses the low 32 bits of the address, which stays consistent with equals because equals
    // compares the whole address.
    return (int)this.swigCPtr;
  }
}
