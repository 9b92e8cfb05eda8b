/*
 * Java handle on a native string vector: size, get and add forward the pointer to
 * WelvavexSsiVisionJNI, and swigCMemOwn records whether this handle frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class StringVectorVision {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringVectorVision(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringVectorVision obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    // When the garbage collector finalizes the handle, an owned vector is freed unless delete
    // already ran, since delete zeroes the pointer.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_StringVectorVision(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVectorVision() {
    // A vector created here is owned, so delete or finalize frees it.
    this(WelvavexSsiVisionJNI.new_StringVectorVision(), true);
  }

  public long size() {
    return WelvavexSsiVisionJNI.StringVectorVision_size(swigCPtr, this);
  }

  public String get(int arg2) {
    return WelvavexSsiVisionJNI.StringVectorVision_get(swigCPtr, this, arg2);
  }

  public void add(String arg2) {
    WelvavexSsiVisionJNI.StringVectorVision_add(swigCPtr, this, arg2);
  }

  public boolean equals(Object obj) {
    return obj instanceof StringVectorVision && ((StringVectorVision) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
