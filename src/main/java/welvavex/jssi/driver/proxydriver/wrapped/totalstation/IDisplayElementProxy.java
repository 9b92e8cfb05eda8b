package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The IDisplayElementProxy class describes an element which should be displayed on the instrument's screen.
 */
public class IDisplayElementProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IDisplayElementProxy(long cPtr, boolean cMemoryOwn) {
    // Base of the display element hierarchy, so it holds the ownership flag that subclasses share.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDisplayElementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null unless the native element is a bitmap; check getDisplayElementType to pick the
   * right cast.
   */
  public static IDisplayElementBitmapProxy getDisplayElementBitmap(IDisplayElementProxy pThis) {
    long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementBitmap(getCPtr(pThis), pThis);
    // Non-owning view over the element held by pThis; deleting it never frees that element.
    return (cPtr == 0) ? null : new IDisplayElementBitmapProxy(cPtr, false);
  }

  public static IDisplayElementTextProxy getDisplayElementText(IDisplayElementProxy pThis) {
    long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementText(getCPtr(pThis), pThis);
    // Same cast pattern for text elements; null when the element is a bitmap.
    return (cPtr == 0) ? null : new IDisplayElementTextProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Last step of every subclass delete chain; no further base to call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDisplayElementProxy)
      equal = (((IDisplayElementProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the bounds of the element in the display.
 *@return RectangleProxy The boundaries of the displayed element.
 */
  public RectangleProxy getBounds() {
    // Owning proxy for the returned bounds, freed by its own delete or finalizer.
    return new RectangleProxy(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getBounds(swigCPtr, this), true);
  }

/**
 * Gets the enumerated display element type: DisplayElement.
 *@return DisplayElementTypeProxy The value of this enumeration is <i>Bitmap</i> for bitmaps or <i>Text</i> for texts.
 */
  public DisplayElementTypeProxy getDisplayElementType() {
    // Maps the native integer to the Java enum; the mapping is done in swigToEnum.
    return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementType(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
