/*
 * Wraps a native list of channels through JNI. add stores each ChannelProxy as its swigValue
 * integer, and get rebuilds it with swigToEnum. The no-argument constructor allocates an owned
 * list, while the (long, boolean) constructor adopts an existing one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ChannelVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * finalize only calls delete, so an owned list that was never deleted explicitly is freed when
   * the garbage collector finalizes this wrapper.
   */
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChannelVector() {
    this(WelvavexSsiCommonJNI.new_ChannelVector(), true);
  }

  public long size() {
    return WelvavexSsiCommonJNI.ChannelVector_size(swigCPtr, this);
  }

  public ChannelProxy get(int i) {
    return ChannelProxy.swigToEnum(WelvavexSsiCommonJNI.ChannelVector_get(swigCPtr, this, i));
  }

  public void add(ChannelProxy value) {
    WelvavexSsiCommonJNI.ChannelVector_add(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
    if (obj instanceof ChannelVector) {
      long otherCPtr = ((ChannelVector)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
