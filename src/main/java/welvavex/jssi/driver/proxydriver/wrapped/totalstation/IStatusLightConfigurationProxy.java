package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface: IStatusLightConfiguration</h1>
 *
 *
 *
 * <br>Description:</br>
 * <p>Interface for status light configuration controls.</p>
 */
public class IStatusLightConfigurationProxy {
  /**
   * True when this proxy must free the native object in delete.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public  IStatusLightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so that callers can pass a missing object to native code.
   */
  public static long getCPtr(IStatusLightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before freeing and zeroes the pointer, so any later call, including from
   * finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IStatusLightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is identity of the wrapped native address.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IStatusLightConfigurationProxy)
      equal = ((IStatusLightConfigurationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * <p>Gets the brightness of the status light.</p>
   */
  public int getBrightness() {
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getBrightness(swigCPtr, this);
  }

  /**
   * <p>Gets the current status light state.</p>
   */
  public StatusLightStateProxy getLightState() {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightState(swigCPtr, this));
  }

  /**
   * <p>Gets the type of the status light of the device.</p>
   */
  public StatusLightTypeProxy getLightType() {
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightType(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * <p>Checks if a designated light state is supported.</p>
   * @param state: STATUSLIGHTSTATEPROXY state
   */
  public boolean isSupported(StatusLightStateProxy state) {
    // A null state throws a NullPointerException before the native call.
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_isSupported(swigCPtr, this, state.swigValue());
  }

  /**
   * <p>Gets all status light states this type of light on a device could reveal.</p>
   */
  public StatusLightStateVector listSupportedStatusLightStates() {
    // The vector is created as owner of its native memory.
    return new StatusLightStateVector(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_listSupportedStatusLightStates(swigCPtr, this), true);
  }

  /**
   * <p>Sets the brightness of the status light.</p>
   * @param brightness: the brightness to set
   */
  public void setBrightness(int brightness) {
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setBrightness(swigCPtr, this, brightness);
  }

  /**
   * <p>Sets the status light state.</p>
   * @param state: STATUSLIGHTSTATEPROXY state
   */
  public void setLightState(StatusLightStateProxy state) {
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setLightState(swigCPtr, this, state.swigValue());
  }

}
