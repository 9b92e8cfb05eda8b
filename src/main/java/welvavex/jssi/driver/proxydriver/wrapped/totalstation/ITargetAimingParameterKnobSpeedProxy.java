package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface: ITargetAimingParameterKnobSpeed</h1>
 *
 *
 * @extends Interface ITargetAimingParameter
 * <br>Description:</br>
 * <p> Knob: A ITargetAimingParameter used to represent a simulated (software) control knob.
 * The current setting of a ITargetAimingParameterKnob can be read or set.</br>
 *
 * <p>Knobs in practice:
 * On Robotic total stations the primary manual aiming assistance is via the joystick.
 * For the case that you want to control how fast the telescope turns in response to
 * joystick displacement, there is the possibility of software controlled knob speeds,
 * which can be preset to the device via the API.</p>
 *
 * <p>There is a set of predefined knob speeds (knob speed mode), which can be selected via
 * setKnobSpeedMode().</p>
 *
 */
public class ITargetAimingParameterKnobSpeedProxy extends ITargetAimingParameterProxy {
  private long swigCPtr;

  /**
   * The base proxy must get the upcast address, since the derived and base native addresses can
   * differ.
   */
  public  ITargetAimingParameterKnobSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITargetAimingParameterKnobSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITargetAimingParameterKnobSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only when owned and guards against a double free, then resets the base pointer.
   */
  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterKnobSpeedProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
      super.delete();
  }

  /**
   * Compares only the derived native address.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetAimingParameterKnobSpeedProxy)
      equal = ((ITargetAimingParameterKnobSpeedProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * @return get currently set knob mode
   */
  public KnobSpeedModeProxy getKnobSpeedMode() {
    return KnobSpeedModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterKnobSpeedProxy_getKnobSpeedMode(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * @param[in] KnobSpeedModeProxy knob mode
   * sets the knob speed to a predefined level
   */
  public void setKnobSpeedMode(KnobSpeedModeProxy knobSpeedMode) {
    // A null mode throws a NullPointerException before any native call.
    WelvavexSsiTotalStationJNI.ITargetAimingParameterKnobSpeedProxy_setKnobSpeedMode(swigCPtr, this, knobSpeedMode.swigValue());
  }

  /**
   * Reads the type through the derived native binding rather than through the base.
   */
  public TargetAimingParameterTypeProxy getTargetAimingParameterType() {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterKnobSpeedProxy_getTargetAimingParameterType(swigCPtr, this));
  }

}
