/*
 * Controls a native variable-direction joystick turn: the horizontal and vertical speeds can be
 * read and set, and the maximum speed read. Each call forwards this class's pointer, plus the
 * proxy itself, to the JNI layer. Instances built by
 * IJoystickTurnProxy.getJoystickTurnVariableDirection do not own the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnVariableDirectionProxy extends IJoystickTurnProxy {
  private long swigCPtr;

  public IJoystickTurnVariableDirectionProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IJoystickTurnVariableDirectionProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	// This class's native delete runs with the unconverted pointer before super.delete() clears
	// the parent's copy.
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_IJoystickTurnVariableDirectionProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    // Only another variable-direction proxy with the same pointer matches. After delete both
    // pointers are zero, so two deleted proxies compare equal.
    if ((obj instanceof IJoystickTurnVariableDirectionProxy))
      eq = (((IJoystickTurnVariableDirectionProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  	public double getHorizontalSpeed()
		{
			return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getHorizontalSpeed(this.swigCPtr, this);
		}
		
		public double getMaximumSpeed()
		{
			return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getMaximumSpeed(this.swigCPtr, this);
		}
		
		public double getVerticalSpeed()
		{
			return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getVerticalSpeed(this.swigCPtr, this);
		}
		
  @Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }
  
	public void setHorizontalSpeed(double value)
		{
				WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setHorizontalSpeed(this.swigCPtr, this, value);
		}
		
		public void setVerticalSpeed(double value)
		{
				WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setVerticalSpeed(this.swigCPtr, this, value);
		}

}
