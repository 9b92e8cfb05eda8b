/*
 * Wraps a native instrument-error object through the pointer in swigCPtr, and swigCMemOwn decides
 * whether delete frees it. The no-argument constructor creates and owns a new native object.
 * Delete, also run from finalize, frees it at most once and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents an instrument error.
*/
public class IInstrumentErrorProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IInstrumentErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IInstrumentErrorProxy() {
    this(WelvavexSsiCommonJNI.new_IInstrumentErrorProxy(), true);
  }

  public static long getCPtr(IInstrumentErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInstrumentErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IInstrumentErrorProxy) {
		  // Two wrappers are equal when they hold the same native pointer, even if only one of
		  // them owns it.
		  return ( (IInstrumentErrorProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
}
