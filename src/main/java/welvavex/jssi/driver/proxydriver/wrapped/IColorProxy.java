/*
 * Wraps a native color object. An instance either owns a freshly created native color or borrows
 * an existing one, and the static getRGBColorModel asks native code for the color's RGB model
 * view.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IColorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IColorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates a new native color that this wrapper owns and frees on delete.
   */
  public IColorProxy() {
    this(WelvavexSsiCommonJNI.new_IColorProxy(), true);
  }

  public static long getCPtr(IColorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IRGBColorModelProxy getRGBColorModel(IColorProxy color) {
    // The color crosses by address, so null becomes 0. A 0 result yields null, and any other
    // result is a non-owning model wrapper.
    long cPtr = WelvavexSsiCommonJNI.IColorProxy_getRGBColorModel(getCPtr(color), color);
    return (cPtr == 0) ? null : new IRGBColorModelProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IColorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof IColorProxy) {
      IColorProxy anIColorProxy = (IColorProxy)anObject;
      return (anIColorProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
