/*
 * Exposes a native post-processing assessment record to Java as six read-only values: carrier,
 * code, current horizontal, current vertical, current logging duration and the number of used
 * satellites. Every getter hands the stored native address and this object to a matching JNI call.
 * The superclass holds a separately upcast address to the same object, and delete clears both.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPostProcessingAssessmentProxy extends ILogInfoProxy {
  /**
   * Native address of this derived object; 0 once delete has run.
   */
  private long swigCPtr;

  public ILogPostProcessingAssessmentProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the address converted by the upcast call, while this class keeps the
    // unconverted one for its own JNI calls.
    super(WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogPostProcessingAssessmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is dropped before the native delete, so a second call from finalize does not free
    // the object twice. The address is zeroed even when it was never owned, and then the base
    // class releases its pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogPostProcessingAssessmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getCarrier() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getCarrier(swigCPtr, this);
  }

  public double getCode() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getCode(swigCPtr, this);
  }

  public double getCurrentHorizontal() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getCurrentHorizontal(swigCPtr, this);
  }

  public double getCurrentLoggingDuration() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getCurrentLoggingDuration(swigCPtr, this);
  }

  public double getCurrentVertical() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getCurrentVertical(swigCPtr, this);
  }

  public int getNumberOfUsedSatellites() {
    return WelvavexSsiGnssJNI.ILogPostProcessingAssessmentProxy_getNumberOfUsedSatellites(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogPostProcessingAssessmentProxy)
    {
      equal = ((ILogPostProcessingAssessmentProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // The cast keeps the low 32 bits of the address, so proxies that are equal also hash equal.
      return (int) getCPtr(this);
  }
}
