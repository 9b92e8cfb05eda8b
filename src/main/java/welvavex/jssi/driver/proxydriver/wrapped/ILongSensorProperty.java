/*
 * Wraps a native sensor property that holds a long value. The base class gets the upcast pointer,
 * and this class keeps its own pointer for getValue and for freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents a SensorProperty with a long value
*/
public class ILongSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public ILongSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ILongSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILongSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership here keeps super.delete from freeing the same native object a second
      // time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ILongSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof ILongSensorProperty) {
		  return ( (ILongSensorProperty)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public long getValue() {
    // Passes this wrapper's own pointer to the native getter, not the base-class pointer.
    return WelvavexSsiCommonJNI.ILongSensorProperty_getValue(swigCPtr, this);
  }

}
