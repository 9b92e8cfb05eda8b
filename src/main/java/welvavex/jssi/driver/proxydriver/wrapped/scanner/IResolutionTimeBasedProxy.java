/*
 * Wraps a native time-based scan resolution whose setting is an integer time limit with integer
 * minimum and maximum bounds. Reads and writes go through JNI on the derived address held here,
 * while the base resolution wrapper gets the upcast address. delete frees the derived object at
 * most once and then calls the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionTimeBasedProxy extends IScanResolutionProxy {
  private long swigCPtr;

  public IResolutionTimeBasedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IResolutionTimeBasedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionTimeBasedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IResolutionTimeBasedProxy) && ((IResolutionTimeBasedProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int getTimeLimit() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimit(swigCPtr, this);
  }

  public int getTimeLimitMax() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMax(swigCPtr, this);
  }

  public int getTimeLimitMin() {
    return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMin(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setTimeLimit(int timeLimit) {
    // The int is passed unchanged, with no Java-side comparison against getTimeLimitMin or
    // getTimeLimitMax.
    WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_setTimeLimit(swigCPtr, this, timeLimit);
  }
}
