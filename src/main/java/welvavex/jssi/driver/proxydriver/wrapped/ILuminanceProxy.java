/*
 * Wraps a native luminance property and offers a static way to reach its one-byte form. The
 * no-argument constructor creates and owns a native object, while wrappers returned by
 * getOneByteLuminance never own theirs.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents the luminance sensor property.
*/
public class ILuminanceProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ILuminanceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ILuminanceProxy() {
    this(WelvavexSsiCommonJNI.new_ILuminanceProxy(), true);
  }

  public static long getCPtr(ILuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ILuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof ILuminanceProxy) {
		  return ( (ILuminanceProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public static IOneByteLuminanceProxy getOneByteLuminance(ILuminanceProxy proxy) {
    // A null proxy is sent as pointer 0. A zero result becomes null; any other result builds a
    // non-owning IOneByteLuminanceProxy, so deleting it frees nothing.
    long cPtr = WelvavexSsiCommonJNI.ILuminanceProxy_getOneByteLuminance(getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IOneByteLuminanceProxy(cPtr, false);
  }

}
