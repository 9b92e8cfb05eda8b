/*
 * Holds one integer progress value in a native object reached through JNI. The int constructor
 * allocates and owns that object, while the (long, boolean) constructor adopts an existing address
 * with whatever ownership it is given. Reads and writes go straight to the native object, and
 * nothing is cached on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationProgressProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CalibrationProgressProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * This is synchronized so that two threads calling delete, such as an explicit call and
   * finalize, cannot both pass the checks and free the native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationProgressProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationProgressProxy(int progress) {
    this(WelvavexSsiCommonJNI.new_CalibrationProgressProxy(progress), true);
  }

  public int getProgress() {
    return WelvavexSsiCommonJNI.CalibrationProgressProxy_getProgress(swigCPtr, this);
  }

  public void setProgress(int progress) {
    WelvavexSsiCommonJNI.CalibrationProgressProxy_setProgress(swigCPtr, this, progress);
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationProgressProxy) {
      long otherCPtr = ((CalibrationProgressProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
