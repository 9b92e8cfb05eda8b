/*
 * Wraps a native speed-based scan resolution with two settings, a frequency and a vertical speed.
 * Each setting has read-only minimum and maximum getters, and only the current frequency and
 * vertical speed have setters. All values are doubles passed through JNI on the derived address.
 * delete frees the derived native object at most once and then runs the base class delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionSpeedProxy extends IScanResolutionProxy {
  private long swigCPtr;

  public IResolutionSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IResolutionSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // super.delete runs after ownership was cleared above, whether or not this class freed
    // anything.
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IResolutionSpeedProxy) && ((IResolutionSpeedProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public double getFrequency() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequency(swigCPtr, this);
  }

  public double getFrequencyMax() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequencyMax(swigCPtr, this);
  }

  public double getFrequencyMin() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getFrequencyMin(swigCPtr, this);
  }

  public double getVerticalSpeed() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeed(swigCPtr, this);
  }

  public double getVerticalSpeedMax() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeedMax(swigCPtr, this);
  }

  public double getVerticalSpeedMin() {
    return WelvavexSsiScannerJNI.IResolutionSpeedProxy_getVerticalSpeedMin(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setFrequency(double frequency) {
    // The frequency is not checked against getFrequencyMin or getFrequencyMax on the Java side.
    WelvavexSsiScannerJNI.IResolutionSpeedProxy_setFrequency(swigCPtr, this, frequency);
  }

  public void setVerticalSpeed(double speed) {
    // Likewise, the speed gets no Java-side check against getVerticalSpeedMin or
    // getVerticalSpeedMax.
    WelvavexSsiScannerJNI.IResolutionSpeedProxy_setVerticalSpeed(swigCPtr, this, speed);
  }
}
