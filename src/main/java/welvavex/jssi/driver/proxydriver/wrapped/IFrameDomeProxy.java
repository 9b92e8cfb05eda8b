/*
 * Wraps a native dome frame as a subclass of IFrameProxy, adding a vertical angle that is read and
 * written through native calls. It keeps the derived address itself while the superclass receives
 * the upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameDomeProxy extends IFrameProxy {
  private long swigCPtr;
  
  public IFrameDomeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IFrameDomeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IFrameDomeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Frees through the derived type first, and clears swigCMemOwn before super.delete so the
    // superclass sees ownership already given up.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameDomeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IFrameDomeProxy) {
      return ((IFrameDomeProxy)obj).swigCPtr == swigCPtr;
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
  
  public double getVerticalAngle()  {
    return WelvavexSsiCommonJNI.IFrameDomeProxy_getVerticalAngle(swigCPtr, this);
  }
  
  public void setVerticalAngle(double verticalAngle)  {
    WelvavexSsiCommonJNI.IFrameDomeProxy_setVerticalAngle(swigCPtr, this, verticalAngle);
  }
  
}
