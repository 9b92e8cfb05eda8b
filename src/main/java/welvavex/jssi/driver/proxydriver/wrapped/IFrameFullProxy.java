/*
 * Wraps a native full frame as a subclass of IFrameProxy, with no methods of its own beyond
 * address and lifetime handling. The constructor hands the upcast address to the superclass and
 * keeps cPtr for its own delete, which runs before super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameFullProxy extends IFrameProxy {
  private long swigCPtr;
  
  public IFrameFullProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IFrameFullProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IFrameFullProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameFullProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IFrameFullProxy) {
      return ((IFrameFullProxy)obj).swigCPtr == swigCPtr;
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
  
}
