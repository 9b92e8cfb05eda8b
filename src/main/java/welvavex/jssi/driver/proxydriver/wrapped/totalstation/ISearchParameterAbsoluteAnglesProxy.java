package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native absolute-angles search parameter; the subclass keeps its own pointer alongside
 * the upcast base pointer held by the parent.
 */
public class ISearchParameterAbsoluteAnglesProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterAbsoluteAnglesProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, since the native base subobject may sit at a
    // different address than the derived one.
    super(WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterAbsoluteAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Clearing the pointer and the ownership flag makes a repeated delete, or a finalize after an
    // explicit delete, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete so the parent's delete, run next, does not
        // free the same object a second time.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterAbsoluteAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent runs last so its own pointer is reset too, even when this object never owned the
    // native memory.
    super.delete();
  }

  /**
   * Gets the desired horizontal start angle as absolute value.
   * 
   * @return Desired horizontal start angle as absolute value
   */
  public double getHorizontalStartAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStartAngle(swigCPtr, this);
  }

  /**
   * Gets the desired horizontal stop angle as absolute value.
   * 
   * @return Desired horizontal stop angle as absolute value
   */
  public double getHorizontalStopAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStopAngle(swigCPtr, this);
  }

  /**
   * Gets the desired vertical angle as absolute value.
   * 
   * @return Desired vertical angle as absolute value
   */
  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Sets the desired horizontal start angle as absolute value.
   * 
   * @param horizontalStartAngle Desired horizontal start angle as absolute value
   */
  public void setHorizontalStartAngle(double horizontalStartAngle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStartAngle(swigCPtr, this, horizontalStartAngle);
  }

  /**
   * Sets the desired horizontal stop angle as absolute value.
   * 
   * @param horizontalStopAngle Desired horizontal stop angle as absolute value
   */
  public void setHorizontalStopAngle(double horizontalStopAngle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStopAngle(swigCPtr, this, horizontalStopAngle);
  }

  /**
   * Sets the vertical angle as absolute value.
   * 
   * @param verticalAngle Desired vertical angle as absolute value
   */
  public void setVerticalAngle(double verticalAngle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setVerticalAngle(swigCPtr, this, verticalAngle);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterAbsoluteAnglesProxy) {
      ISearchParameterAbsoluteAnglesProxy other = (ISearchParameterAbsoluteAnglesProxy) obj;
      // Two proxies are equal only when they wrap the same native address, not when their angles
      // match.
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // The low 32 bits of the address serve as the hash, consistent with pointer equality.
    return (int) swigCPtr;
  }

}
