/*
 * Wraps a native vector that stores joystick turn types as integer values. add sends each turn
 * type's swigValue, and get rebuilds a JoystickTurnTypeProxy through its swigToEnum. size gives
 * the native element count. delete and finalize free the vector only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class JoystickTurnTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public JoystickTurnTypeVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public JoystickTurnTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_JoystickTurnTypeVector(), true);
  }

  public static long getCPtr(JoystickTurnTypeVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }

  public void add(JoystickTurnTypeProxy turnType) {
    // The turn type must not be null, because its swigValue is read before the native call.
    WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_add(this.swigCPtr, this, turnType.swigValue());
  }

  public synchronized void delete() {
    // Ownership is cleared before freeing and the address zeroed after, so delete can be called
    // any number of times.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_JoystickTurnTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof JoystickTurnTypeVector))
      equal = ((JoystickTurnTypeVector)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public JoystickTurnTypeProxy get(int i) {
    // The element comes back as an integer and is converted to a constant on the Java side.
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_get(this.swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    // The count is a long, while get accepts only an int index.
    return WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_size(this.swigCPtr, this);
  }
}
