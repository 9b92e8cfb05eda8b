/*
 * Wraps a handle to an electronic bubble state update that carries one MotionSensorStateProxy
 * value. A new object is built either from an enum value or from another wrapper's object, and the
 * new wrapper owns it in both cases. The state is read back as an enum through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ElectronicBubbleStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ElectronicBubbleStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ElectronicBubbleStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ElectronicBubbleStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * A null state throws NullPointerException from swigValue() before any bridge call.
   */
  public ElectronicBubbleStateUpdateProxy(MotionSensorStateProxy electronicBubbleState) {
    this(WelvavexSsiGnssJNI.new_ElectronicBubbleStateUpdateProxy__SWIG_0(electronicBubbleState.swigValue()), true);
  }
  
  public ElectronicBubbleStateUpdateProxy(ElectronicBubbleStateUpdateProxy toCopy) {
    // Builds a new owned object from the one behind toCopy. A null toCopy is sent as handle 0.
    this(WelvavexSsiGnssJNI.new_ElectronicBubbleStateUpdateProxy__SWIG_1(ElectronicBubbleStateUpdateProxy.getCPtr(toCopy), toCopy), true);
  }
  
  /*
    The electronic bubble state.
  */
  public MotionSensorStateProxy getElectronicBubbleState() {
    // Converts the stored int code back into its enum constant.
    return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.ElectronicBubbleStateUpdateProxy_getElectronicBubbleState(swigCPtr, this));
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ElectronicBubbleStateUpdateProxy) {
			ElectronicBubbleStateUpdateProxy other = (ElectronicBubbleStateUpdateProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
