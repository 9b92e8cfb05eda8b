/*
 * Base proxy for a native joystick-turn object. It holds the ownership flag shared with its
 * subclasses, reports the turn type, and offers static casts to the preset- and variable-direction
 * views, which return null when native code gives back a zero pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnProxy {
  /**
   * Protected so that subclass delete methods can clear it before this class's delete runs.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IJoystickTurnProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IJoystickTurnProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IJoystickTurnPresetDirectionProxy getJoystickTurnPresetDirection(IJoystickTurnProxy joystickTurn)
  {
	  long tempCptr = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnPresetDirection(IJoystickTurnProxy.getCPtr(joystickTurn), joystickTurn);
	  // The result does not own the native object, so joystickTurn must stay undeleted and
	  // reachable while the result is in use.
	  return ( tempCptr == 0) ? null : new IJoystickTurnPresetDirectionProxy(tempCptr, false);
  }
  
  public static IJoystickTurnVariableDirectionProxy getJoystickTurnVariableDirection(IJoystickTurnProxy joystickTurn)
  {
    long tempCptr = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnVariableDirection(IJoystickTurnProxy.getCPtr(joystickTurn), joystickTurn);
	return (tempCptr == 0) ? null : new IJoystickTurnVariableDirectionProxy( tempCptr, false);
  }
  
	public synchronized void delete() {
	// Calls the native delete only when a pointer is held and owned; a zero or borrowed pointer is
	// just dropped.
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_IJoystickTurnProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof IJoystickTurnProxy))
      eq = (((IJoystickTurnProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  public JoystickTurnTypeProxy getJoystickTurnType()
		{
			return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnType(this.swigCPtr, this));
		}
		
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }

}
