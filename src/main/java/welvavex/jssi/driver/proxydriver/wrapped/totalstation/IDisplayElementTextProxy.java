package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The IDisplayElementTextProxy class provides information about the properties of displayed texts.
 */
public class IDisplayElementTextProxy extends IDisplayElementProxy {
  private long swigCPtr;

  public IDisplayElementTextProxy(long cPtr, boolean cMemoryOwn) {
    // Upcast address for the element base; this field keeps the text-specific address.
    super(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDisplayElementTextProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Frees only when owned, then the base delete clears the shared element pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementTextProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDisplayElementTextProxy)
      equal = (((IDisplayElementTextProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the start point of the text the lower left corner is positioned at.
 *<br>
 *<b>Advanced:</b><br>
 *The coordinate system has the origin in the upper left corner of the screen. The x-axis points to the right; the y-axis runs down.
 *@return PointProxy The start point of the text.
 */
  public PointProxy getStartPoint() {
    // The point is the lower-left corner of the text, unlike bitmaps, which use the upper-left
    // corner.
    return new PointProxy(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getStartPoint(swigCPtr, this), true);
  }

/**
 * Gets the current text.
 *@return string The displayed text.
 */
  public String getText() {
    return WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getText(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

/**
 * Sets the new start point of the text (the lower left corner of the text).
 *<br>
 *<b>Advanced:</b><br>
 *The coordinate system has the origin in the upper left corner of the screen. The x-axis points to the right; the y-axis runs down.
 *@param startPoint The starting point of the text.
 */
  public void setStartPoint(PointProxy startPoint) {
    // A null point is passed as a zero address to the native setter.
    WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setStartPoint(swigCPtr, this, PointProxy.getCPtr(startPoint), startPoint);
  }

/**
 * Sets a new text. <br>
 *<b>Advanced:</b><br>
 *The following control characters allow specifications over color and formatting:
<table border="1">
<tr><th>Control Character</th><th>Explanation</th></tr> 
<tr><td>&#92;r&#92;non&#92;c</td><td>Black font</td></tr>
<tr><td>&#92;r&#92;non&#92;l</td><td>Blue font</td></tr>
<tr><td>&#92;r&#92;non&#92;e</td><td>Underlined</td></tr>
<tr><td>&#92;r&#92;non&#92;b</td><td>Bold</td></tr>
<tr><td>&#92;r&#92;non&#92;i</td><td>Italic</td></tr>
<tr><td>&#92;r&#92;non&#92;r</td><td>Red font</td></tr>
<tr><td>&#92;r&#92;non&#92;g</td><td>Green font</td></tr>
<tr><td>&#92;r&#92;ntb&#92;n</td><td>Center alignment</td></tr>
<tr><td>&#92;r&#92;ntf&#92;n</td><td>Flush alignment</td></tr>
</table>
 *@param text The text which should be displayed.
 */
  public void setText(String text) {
    // Control sequences in the text are passed through unchanged and read by the instrument
    // display.
    WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setText(swigCPtr, this, text);
  }

}
