/*
 * Wraps a native frame-bounds object that reports a bounding rectangular frame and horizontal and
 * vertical spans as doubles. It is built only from an existing address, and delete frees native
 * memory only when ownership was passed in as true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameBoundsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IFrameBoundsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IFrameBoundsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameBoundsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IFrameBoundsProxy) {
      return ((IFrameBoundsProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public IFrameRectangularProxy getBoundingFrame()  {
    long cPtr = WelvavexSsiCommonJNI.IFrameBoundsProxy_getBoundingFrame(swigCPtr, this);
    // Address 0 becomes null. Otherwise the frame is wrapped with ownership false, so deleting the
    // wrapper leaves the native frame to its owner.
    return (cPtr == 0) ? null : new IFrameRectangularProxy(cPtr, false);
  }
  
  public double getHorizontalSpan()  {
    return WelvavexSsiCommonJNI.IFrameBoundsProxy_getHorizontalSpan(swigCPtr, this);
  }
  
  public double getVerticalSpan()  {
    return WelvavexSsiCommonJNI.IFrameBoundsProxy_getVerticalSpan(swigCPtr, this);
  }
  
}
