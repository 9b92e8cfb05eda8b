/*
 * Wraps a native laser-calibration object as a calibration container, and getLaserCalibration
 * turns a generic container proxy into this view. On deletion this class's native delete runs
 * before the container parent's, each using the separate pointer it keeps.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ILaserCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ILaserCalibrationProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ILaserCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ILaserCalibrationProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_ILaserCalibrationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof ILaserCalibrationProxy))
      eq = (((ILaserCalibrationProxy)obj).swigCPtr == this.swigCPtr);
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
  
  public static ILaserCalibrationProxy getLaserCalibration(ICalibrationContainerProxy calibrationContainer) {
    // getCPtr maps a null container to pointer 0, and a zero result from native code becomes null
    // rather than a proxy.
    long tempCptr = WelvavexSsiTotalStationJNI.ILaserCalibrationProxy_getLaserCalibration(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
    // Created with cMemoryOwn false, so the container passed in stays responsible for the native
    // object.
    return (tempCptr == 0) ? null : new ILaserCalibrationProxy(tempCptr, false);
  }

}
