/*
 * Java handle to a native vector of camera information values, keeping the pointer plus an
 * ownership flag. add passes each element's swigValue() across JNI, and get hands the returned
 * integer to swigToEnum. delete releases owned memory and zeroes the pointer, so the call from
 * finalize does nothing after an explicit delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CameraInformationVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public CameraInformationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public CameraInformationVector() {
    this(WelvavexSsiVisionJNI.new_CameraInformationVector(), true);
  }

  public static long getCPtr(CameraInformationVector obj) {
    // A null wrapper maps to pointer 0.
    return obj == null ? 0 : obj.swigCPtr;
  }

  public void add(CameraInformationProxy x) {
    WelvavexSsiVisionJNI.CameraInformationVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_CameraInformationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof CameraInformationVector) && ((CameraInformationVector) obj).swigCPtr == swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public CameraInformationProxy get(int index) {
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.CameraInformationVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits, so pointers that differ only above bit 31 collide; equals still
    // tells them apart.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CameraInformationVector_size(swigCPtr, this);
  }
}
