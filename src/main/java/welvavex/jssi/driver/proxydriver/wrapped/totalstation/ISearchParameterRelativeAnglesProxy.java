package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native relative-angles search parameter with horizontal and vertical bounds.
 */
public class ISearchParameterRelativeAnglesProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterRelativeAnglesProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer; this class keeps the derived one for its own calls.
    super(WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterRelativeAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Zero after the first delete, so repeated calls are harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before freeing so the parent's delete will not free the object again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterRelativeAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent still runs to reset its pointer even when nothing was owned.
    super.delete();
  }

  /**
   * Gets the desired horizontal angle as relative value.
   * 
   * @return Desired horizontal angle as relative value
   */

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  /**
   * Gets the maximum horizontal angle.
   * 
   * @return Maximum horizontal angle
   */

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }

  /**
   * Gets the minimum horizontal angle.
   * 
   * @return Minimum horizontal angle
   */

  public double getHorizontalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  /**
   * Gets the desired vertical angle as relative value.
   * 
   * @return Desired vertical angle as relative value
   */

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Gets the maximum vertical angle.
   * 
   * @return Maximum vertical angle
   */

  public double getVerticalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMaximum(swigCPtr, this);
  }

  /**
   * Gets the minimum vertical angle.
   * 
   * @return Minimum vertical angle
   */

  public double getVerticalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMinimum(swigCPtr, this);
  }

  /**
   * Sets the desired horizontal angle as relative value.
   * 
   * @param horizontalAngle Desired horizontal angle as relative value
   */

  public void setHorizontalAngle(double horizontalAngle) {
    // No range check is made here; the bounds come from the horizontal minimum and maximum
    // getters.
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setHorizontalAngle(swigCPtr, this, horizontalAngle);
  }

  /**
   * Sets the desired vertical angle as relative value.
   * 
   * @param verticalAngle Desired vertical angle as relative value
   */

  public void setVerticalAngle(double verticalAngle) {
    // No range check is made here; the bounds come from the vertical minimum and maximum getters.
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setVerticalAngle(swigCPtr, this, verticalAngle);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterRelativeAnglesProxy) {
      ISearchParameterRelativeAnglesProxy other = (ISearchParameterRelativeAnglesProxy) obj;
      // Equality compares native addresses only.
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
