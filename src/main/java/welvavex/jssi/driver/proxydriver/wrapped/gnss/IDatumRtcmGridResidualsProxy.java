/*
 * Wraps a native grid-residuals record in a Java object that holds only the record's address and
 * an ownership flag. Every getter reads a field by passing that address to WelvavexSsiGnssJNI. The
 * three offset getters each return a new DoubleVectorGNSS built over a native vector. delete(),
 * which finalize() also calls, frees the record only when this wrapper owns it, then zeroes the
 * address, so any later getter passes 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmGridResidualsProxy {
  /**
   * Native address of the wrapped record; it is 0 after delete() and is the only thing equals()
   * and hashCode() look at.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDatumRtcmGridResidualsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields address 0, so callers can hand an absent object to JNI without their own
   * null check.
   */
  public static long getCPtr(IDatumRtcmGridResidualsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete and the address is zeroed after, so a
   * second call does nothing. Synchronized keeps finalize() and an explicit call from both freeing
   * the record.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmGridResidualsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoubleVectorGNSS getAltOffsets() {
    // Each call builds a new DoubleVectorGNSS with ownership true; getLatOffsets and
    // getLongOffsets do the same for their vectors.
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getAltOffsets(swigCPtr, this), true);
  }

  public double getGridAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatOrigin(swigCPtr, this);
  }

  public double getGridAreaLatSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatSpacing(swigCPtr, this);
  }

  public double getGridAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongOrigin(swigCPtr, this);
  }

  public double getGridAreaLongSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongSpacing(swigCPtr, this);
  }

  public int getHorizontalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalGridQualityIndicator(swigCPtr, this);
  }

  public int getHorizontalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalInterpolationMethod(swigCPtr, this);
  }

  public int getHorizontalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalShiftIndicator(swigCPtr, this);
  }

  public DoubleVectorGNSS getLatOffsets() {
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLatOffsets(swigCPtr, this), true);
  }

  public DoubleVectorGNSS getLongOffsets() {
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLongOffsets(swigCPtr, this), true);
  }

  public double getMeanAltOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanAltOffset(swigCPtr, this);
  }

  public double getMeanLatOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLatOffset(swigCPtr, this);
  }

  public double getMeanLongOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLongOffset(swigCPtr, this);
  }

  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMessageNumber(swigCPtr, this);
  }

  public int getModifiedJulianDate() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getModifiedJulianDate(swigCPtr, this);
  }

  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getSystemIDNumber(swigCPtr, this);
  }

  public int getVerticalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalGridQualityIndicator(swigCPtr, this);
  }

  public int getVerticalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalInterpolationMethod(swigCPtr, this);
  }

  public int getVerticalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalShiftIndicator(swigCPtr, this);
  }

  /**
   * Two wrappers around the same native record compare equal whatever their ownership flags; two
   * deleted wrappers of this type, both at 0, are also equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof IDatumRtcmGridResidualsProxy)
      return ((IDatumRtcmGridResidualsProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  /**
   * Only the low 32 bits of the address are kept; for example 0x100000010 hashes to 0x10.
   */
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
