/*
 * Drives a native video camera feature from Java: listeners for streaming state changes and
 * streaming updates are attached or removed, and video is started, changed or stopped with a
 * capture parameter vector. The current streaming state is read back as a StreamingStateProxy
 * enum. A communicator can be set and read, and image calibration can be requested for given
 * horizontal and vertical increments. This class keeps the derived native address, while
 * ICameraFeatureProxy holds the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ICameraFeatureVideoProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureVideoProxy(long cPtr, boolean bFutureUse) {
    // The base class receives the address converted by ICameraFeatureVideoProxy_SWIGUpcast, while
    // swigCPtr keeps the unconverted one, so each call uses the address that matches its native
    // type.
    super(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureVideoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees this level's native object only when owned, then always delegates to
   * ICameraFeatureProxy.delete so the base address is cleared too; the shared flag is cleared here
   * first, so the base delete does not free again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureVideoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void changeVideo(ICaptureParameterVector parameters) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_changeVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
  }

  public ICommunicatorProxy getCommunicator() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getCommunicator(swigCPtr, this);
    // The communicator is wrapped without ownership, so deleting the returned object leaves the
    // native communicator alive; zero yields null.
    return (cPtr == 0) ? null : new ICommunicatorProxy(cPtr, false);
  }

  public ImagePropertyContainerProxy getImageCalibration(double horizontalIncrement, double verticalIncrement) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getImageCalibration(swigCPtr, this, horizontalIncrement, verticalIncrement);
    // The returned wrapper owns the calibration container (ownership true).
    return (cPtr == 0) ? null : new ImagePropertyContainerProxy(cPtr, true);
  }

  public StreamingStateProxy getVideoStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getVideoStreamingState(swigCPtr, this));
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

  public void startVideo(ICaptureParameterVector parameters) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_startVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
  }

  public void stopVideo() {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_stopVideo(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeatureVideoProxy)
      equal = ((ICameraFeatureVideoProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
