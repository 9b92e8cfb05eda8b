package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Interface container for defining and performing rotations with the instrument.
 */
public class ISsiJoystickProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiJoystickProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class and the derived address is stored here.
    super(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiJoystickProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Extracts the <b>ISsiJoystick</b> interface from the given base interface
   * if the concrete will support it.
   *
   * @param base The interface or <code>ISsiInterface</code>.
   *
   * @return The interface if there was success; otherwise <code>null</code>.
   */
   public static ISsiJoystickProxy getSsiJoystick(ISsiInterfaceProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getSsiJoystick(ISsiInterfaceProxy.getCPtr(base), base);
    // Zero means joystick control is unavailable. The wrapper borrows base's object and never
    // frees it.
    return (cPtr == 0) ? null : new ISsiJoystickProxy(cPtr, false);
  }

  /**
   * Adds interest in having the listener notified when the rotation state changes.
   *
   * @param listener An object which implements the <code>ITurningStateChangedListener</code> interface.
   *
   * @see ITurningStateChangedListener.
   */
  public void addTurningStateChangedListener(ITurningStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_addTurningStateChangedListener(swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Factory method to return a new turn from a given type.
   *
   * @param type The type of turn to create.
   *
   * @return The turn, or <code>null</code>.
   */
  public IJoystickTurnProxy createTurn(JoystickTurnTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiJoystickProxy_createTurn(swigCPtr, this, type.swigValue());
    // The caller owns the returned turn (true). Its native memory is freed when that proxy is
    // deleted or finalized.
    return (cPtr == 0) ? null : new IJoystickTurnProxy(cPtr, true);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is reset first, so this native delete runs at most once per proxy.
        WelvavexSsiTotalStationJNI.delete_ISsiJoystickProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiJoystickProxy)
      equal = (((ISsiJoystickProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Gets the current rotational state.
   *
   * @return The state of rotation.
   */
  public TurningStateProxy getTurningState() {
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getTurningState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Checks if a turn type is supported.
   *
   * @param type The type of turn.
   *
   * @return If the turn type is supported.
   */
  public boolean isTurnTypeSupported(JoystickTurnTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiJoystickProxy_isTurnTypeSupported(swigCPtr, this, type.swigValue());
  }

  /**
   * Gets a list of all supported turn types.
   *
   * @return The list of supported turn types.
   */
  public JoystickTurnTypeVector listSupportedTurnTypes() {
    // The returned vector owns its native list.
    return new JoystickTurnTypeVector(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_listSupportedTurnTypes(swigCPtr, this), true);
  }

  /**
   * Remove interest in receiving notifications when the rotation state changes
   *
   * @param listener An object, which implements the <code>ITurningStateChangedListener</code> interface.
   *
   * @see ITurningStateChangedListener.
   */
  public void removeTurningStateChangedListener(ITurningStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_removeTurningStateChangedListener(swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Starts rotating the instrument with the defined turn type.
   */
  public void startJoystick(IJoystickTurnProxy turn) {
    // Only the turn's native address and Java object are passed. A null turn is sent as address 0.
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_startJoystick(swigCPtr, this, IJoystickTurnProxy.getCPtr(turn), turn);
  }

  /**
   * Stops a started rotation.
   *
   * @see startJoystick.
   */
  public void stopJoystick() {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_stopJoystick(swigCPtr, this);
  }
}
