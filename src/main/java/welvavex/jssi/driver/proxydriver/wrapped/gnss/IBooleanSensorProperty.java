/*
 * Java handle for a native boolean sensor property. getValue reads the value through JNI with this
 * level's pointer, and delete frees the native object only when owned before running the
 * superclass delete, which clears the inherited pointer as well.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IBooleanSensorProperty extends welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy {
  private long swigCPtr;

  public IBooleanSensorProperty(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.IBooleanSensorProperty_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBooleanSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IBooleanSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this level's pointer was already 0, so every call also reaches the superclass
    // cleanup.
    super.delete();
  }

  /**
   * Passes the stored pointer, which delete sets to 0, so this is meant to be called before
   * delete.
   */
  public boolean getValue() {
    return WelvavexSsiGnssJNI.IBooleanSensorProperty_getValue(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IBooleanSensorProperty) {
      IBooleanSensorProperty o = (IBooleanSensorProperty) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
