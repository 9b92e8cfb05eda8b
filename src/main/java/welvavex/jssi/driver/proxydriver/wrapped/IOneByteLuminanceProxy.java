/*
 * Wraps a native one-byte luminance property, a kind of luminance, and reads its value.
 * ILuminanceProxy.getOneByteLuminance returns it as a non-owning wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents a luminance sensor property with one byte value.
*/
public class IOneByteLuminanceProxy extends ILuminanceProxy {
  private long swigCPtr;

  public IOneByteLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IOneByteLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IOneByteLuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership here leaves super.delete only zeroing the luminance pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IOneByteLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IOneByteLuminanceProxy) {
		  return ( (IOneByteLuminanceProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public short getLuminance() {
    // The value comes back as a Java short even though the property holds one byte.
    return WelvavexSsiCommonJNI.IOneByteLuminanceProxy_getLuminance(swigCPtr, this);
  }

}
