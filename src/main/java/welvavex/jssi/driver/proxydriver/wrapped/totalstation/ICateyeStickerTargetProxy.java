package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The ICateyeStickerTargetProxy class is used for ATR instruments without cateye sensor. <br>
 *<br>
 *For instruments without cateye sensor, it is still possible to find the target via prism ATR if the 'cateye sticker' is mounted on the prism.
 */
public class ICateyeStickerTargetProxy extends IPrismAdvancedTargetProxy {
  /**
   * Holds the native address of the cateye-sticker view; the base class keeps its own upcast
   * address, which may differ.
   */
  private long swigCPtr;

  public ICateyeStickerTargetProxy(long cPtr, boolean cMemoryOwn) {
    // The base constructor gets the upcast address, so both levels point into one native object
    // with a shared ownership flag.
    super(WelvavexSsiTotalStationJNI.ICateyeStickerTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICateyeStickerTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // Clears this level first, then lets the base clear its own pointer, so a second call frees
    // nothing twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICateyeStickerTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICateyeStickerTargetProxy)
      equal = (((ICateyeStickerTargetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    // Truncates the 64-bit address to int, so two distinct objects can share a hash code while
    // equals still tells them apart.
    return (int) swigCPtr;
  }

}
