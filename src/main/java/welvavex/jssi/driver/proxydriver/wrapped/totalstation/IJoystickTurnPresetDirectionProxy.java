/*
 * Exposes a preset-direction joystick turn held in native memory: the preset and the speed can be
 * read and set, and the maximum speed read, each by forwarding this class's pointer to the JNI
 * layer. Proxies built by IJoystickTurnProxy.getJoystickTurnPresetDirection do not own the native
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnPresetDirectionProxy extends IJoystickTurnProxy {
  private long swigCPtr;

  public IJoystickTurnPresetDirectionProxy(long cPtr, boolean cMemoryOwn)
  {
    // The parent stores the pointer converted to the base type, while this field keeps the
    // unconverted one, so each level deletes and compares with its own.
    super(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IJoystickTurnPresetDirectionProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      // Clearing the inherited ownership flag before the native delete makes the parent's delete,
      // which checks the same flag, skip its own native delete.
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_IJoystickTurnPresetDirectionProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof IJoystickTurnPresetDirectionProxy))
      eq = (((IJoystickTurnPresetDirectionProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  	public DirectionPresetProxy getDirectionPreset()
		{
			// The native int is mapped back to a DirectionPresetProxy constant through swigToEnum.
			return DirectionPresetProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getDirectionPreset(this.swigCPtr, this));
		}
		
		public double getMaximumSpeed()
		{
			return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getMaximumSpeed(this.swigCPtr, this);
		}
		
		public double getSpeed()
		{
			return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getSpeed(this.swigCPtr, this);
		}
		
		@Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }
  
	 
  	public void setDirectionPreset(DirectionPresetProxy value)
		{
				// value must not be null, since swigValue() is called on it to get the int sent to
				// native code.
				WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setDirectionPreset(this.swigCPtr, this, value.swigValue());
		}
		
		public void setSpeed(double value)
		{
				WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setSpeed(this.swigCPtr, this, value);
		}

}
