/*
 * Holds a native collection of calibration steps. Elements are passed in by address and read back
 * as non-owning step wrappers. The no-argument constructor creates and owns a new native vector,
 * while the other constructor wraps an existing one with the ownership given.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates an empty native vector and owns it, so delete or the finalizer frees it.
   */
  public ICalibrationStepVector() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStepVector(), true);
  }

  public static long getCPtr(ICalibrationStepVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The element crosses as its address; a null element is sent as 0.
   */
  public void add(ICalibrationStepProxy element) {
    WelvavexSsiCommonJNI.ICalibrationStepVector_add(swigCPtr, this, ICalibrationStepProxy.getCPtr(element), element);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof ICalibrationStepVector) {
      ICalibrationStepVector anICalibrationStepVector = (ICalibrationStepVector)anObject;
      return (anICalibrationStepVector.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The index goes to native code unchecked here. A returned address of 0 becomes null, and any
   * other is wrapped as a plain ICalibrationStepProxy without ownership, so the vector keeps the
   * step alive.
   */
  public ICalibrationStepProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ICalibrationStepProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The count comes back as a long, while get takes an int index.
   */
  public long size() {
    return WelvavexSsiCommonJNI.ICalibrationStepVector_size(swigCPtr, this);
  }

}
