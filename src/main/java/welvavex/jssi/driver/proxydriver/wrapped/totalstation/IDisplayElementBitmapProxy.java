package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The IDisplayElementBitmapProxy class provides information about the properties of a displayed bitmap.
 */
public class IDisplayElementBitmapProxy extends IDisplayElementProxy {
  private long swigCPtr;

  public IDisplayElementBitmapProxy(long cPtr, boolean cMemoryOwn) {
    // Upcast address for the display element base; this field keeps the bitmap-specific address.
    super(WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDisplayElementBitmapProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Clears ownership before freeing, so a later finalize or repeated delete is harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementBitmapProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDisplayElementBitmapProxy)
      equal = (((IDisplayElementBitmapProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the maximum height in pixels which is possible for a displayed bitmap.
 *@return int The maximum bitmap height in pixels.
 */
  public int getMaxBitmapHeight() {
    return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getMaxBitmapHeight(swigCPtr, this);
  }

/**
 * Gets the maximum width in pixels which is possible for a displayed bitmap.
 *@return int The maximum bitmap width in pixels.
 */
  public int getMaxBitmapWidth() {
    return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getMaxBitmapWidth(swigCPtr, this);
  }

/**
 * Gets the start point of this bitmap.
 *@return PointProxy The starting point.
 */
  public PointProxy getStartPoint() {
    // Returns an owning proxy for a native point the call gives back, so the caller's wrapper
    // frees it on delete.
    return new PointProxy(WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStartPoint(swigCPtr, this), true);
  }

/**
 * Get the byte stream of the bitmap.
 *@param imageBytes The byte stream is copied into this array. It must contain getStreamLength() elements.
 *@return int The number of bytes that have been read.
 */
  public int getStream(byte[] imageBytes) {
    // Size the array from getStreamLength() first; the returned count may be less than the array
    // length.
    return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStream(swigCPtr, this, imageBytes);
  }

/**
 * Gets the length of the byte stream in bytes.
 *@return int The length of the bitmap byte stream in bytes.
 */
  public int getStreamLength() {
    // Call before getStream to allocate a buffer of the right size.
    return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStreamLength(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

/**
 * Sets the start point of the displayed bitmap (the left top corner of the bitmap).
 *<br>
 *<b>Advanced:</b><br>
 *The coordinate system has the origin in the upper left corner of the screen. The x-axis points to the right; the y-axis runs down.
 *@param startPoint The starting point of the bitmap.
 */
  public void setStartPoint(PointProxy startPoint) {
    // Only the native address of startPoint is passed; a null point becomes a zero address.
    WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_setStartPoint(swigCPtr, this, PointProxy.getCPtr(startPoint), startPoint);
  }

/**
 * Set the byte stream of the bitmap.
 *<b>Advanced:</b><br>
 *The bitmap stream must be a Windows RGBQUAD structure that is compressed with the FLATE method. Do not compress the leading 'BITMAPINFOHEADER' and 'RGBQUAD' structures belonging to the Windows bitmap structure. 
 *@param imageBytes The byte stream of the bitmap.
 */
  public void setStream(byte[] imageBytes) {
    // The bytes are handed over as they stand; the native side expects the compressed layout
    // described above.
    WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_setStream(swigCPtr, this, imageBytes);
  }

}
