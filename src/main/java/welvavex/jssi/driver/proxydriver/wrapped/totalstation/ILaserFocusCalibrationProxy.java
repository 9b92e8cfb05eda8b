/*
 * Wraps a native laser-focus calibration object as a calibration container, and
 * getLaserFocusCalibration turns a container proxy into this view. The object methods work on the
 * pointer this class stores, not on the one given to its parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ILaserFocusCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ILaserFocusCalibrationProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserFocusCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserFocusCalibrationProxy obj){
  // A missing proxy is passed to native code as pointer 0.
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserFocusCalibrationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILaserFocusCalibrationProxy))
      eq = (((ILaserFocusCalibrationProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  @Override
public int hashCode()
  {
  return (int)this.swigCPtr;
  }
  
  public static ILaserFocusCalibrationProxy getLaserFocusCalibration(ICalibrationContainerProxy calibrationContainer) {
    long tempCptr = WelvavexSsiTotalStationJNI.ILaserFocusCalibrationProxy_getLaserFocusCalibration(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
    // The result is checked for zero and does not own the object. A zero pointer gives the caller
    // null; otherwise it gets a proxy whose delete leaves the native object alone.
    return (tempCptr == 0) ? null : new ILaserFocusCalibrationProxy(tempCptr, false);
  }

}
