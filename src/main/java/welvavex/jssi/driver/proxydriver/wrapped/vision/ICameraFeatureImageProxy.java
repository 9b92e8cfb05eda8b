/*
 * Wraps a native image-capture camera feature in a Java object that holds its native address, so
 * Java code can request single captures with or without a parameter vector. The constructor hands
 * an upcast address to ICameraFeatureProxy and keeps the original address here. delete releases
 * this level first and then calls super.delete, so both levels drop their addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureImageProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureImageProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiVisionJNI.ICameraFeatureImageProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ICaptureProxy captureImage() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_0(swigCPtr, this);
    // A returned capture is built with ownership true, so its own delete releases the native
    // capture; a zero native result becomes null.
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

  public ICaptureProxy captureImage(ICaptureParameterVector parameters) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_1(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeatureImageProxy)
      equal = ((ICameraFeatureImageProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
