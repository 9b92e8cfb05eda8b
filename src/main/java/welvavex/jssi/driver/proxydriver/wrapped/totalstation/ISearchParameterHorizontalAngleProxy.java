package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native horizontal-angle search parameter; ownership and deletion follow the same pattern
 * as the other parameter proxies.
 */
public class ISearchParameterHorizontalAngleProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the base, while this class keeps the derived pointer for its own
    // calls.
    super(WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterHorizontalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // A zero pointer means already deleted or never bound, so a second call only reaches the
    // parent.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so the parent's delete will not free the native object again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Gets the desired horizontal angle as relative value.
   * 
   * @return Desired horizontal angle as relative value
   */

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  /**
   * Gets the maximum horizontal angle.
   * 
   * @return Maximum horizontal angle
   */

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }

  /**
   * Gets the minimum horizontal angle.
   * 
   * @return Minimum horizontal angle
   */

  public double getHorizontalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  /**
   * Sets the desired horizontal angle as relative value.
   * 
   * @param horizontalAngle
   *          Desired horizontal angle as relative value
   */

  public void setHorizontalAngle(double horizontalAngle) {
    // No range check is made here; the allowed range comes from the minimum and maximum getters
    // above.
    WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, horizontalAngle);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterHorizontalAngleProxy) {
      ISearchParameterHorizontalAngleProxy other = (ISearchParameterHorizontalAngleProxy) obj;
      // Identity is the native address, so two proxies for one native object compare equal.
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
