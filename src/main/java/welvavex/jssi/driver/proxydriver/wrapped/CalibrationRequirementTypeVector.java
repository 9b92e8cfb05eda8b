/*
 * Wraps a native list of calibration requirement types through JNI, with the same create-or-adopt,
 * size, get and add flow as the other enum lists. Each element is carried as its swigValue integer
 * and is turned back into a CalibrationRequirementTypeProxy by swigToEnum when read.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationRequirementTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationRequirementTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0. This call does not change the wrapper's ownership.
   */
  public static long getCPtr(CalibrationRequirementTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationRequirementTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationRequirementTypeVector() {
    this(WelvavexSsiCommonJNI.new_CalibrationRequirementTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_size(swigCPtr, this);
  }

  public CalibrationRequirementTypeProxy get(int i) {
    return CalibrationRequirementTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_get(swigCPtr, this, i));
  }

  public void add(CalibrationRequirementTypeProxy value) {
    WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationRequirementTypeVector) {
      long otherCPtr = ((CalibrationRequirementTypeVector)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
