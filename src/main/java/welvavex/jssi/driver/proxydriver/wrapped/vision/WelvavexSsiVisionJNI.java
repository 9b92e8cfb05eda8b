/*
 * Declares the JNI bridge between Java proxy classes in this package and a native vision API
 * covering cameras, camera features, capture parameters, imaging properties, frame decoding and
 * panoramas. Each native operation is a static method that takes the receiver's native address as
 * a long and usually also the Java proxy holding that address. A call that yields an object
 * returns a bare address, and the caller wraps it in the matching proxy type. The static
 * initializer runs swig_module_init before any member can be used. The SwigDirector_ methods run
 * in the opposite direction, letting native code deliver focus, video-streaming and panorama
 * events to Java listener objects.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

/**
 * Acts as a plain holder of static declarations and has no fields, so no Java-side state is shared
 * between calls; any state lives behind the native addresses passed in. Nothing here records which
 * type an address points to, so each caller must pair a returned long with the correct proxy
 * class, and a mismatch is not detected on the Java side.
 */
public class WelvavexSsiVisionJNI {
  static {
    // Runs once, at class initialization, before any other member of the class is reachable. The
    // native library has to be loaded by then: an unlinked native call throws
    // UnsatisfiedLinkError, which surfaces as ExceptionInInitializerError, and the JVM then
    // rejects any later use of the class with NoClassDefFoundError. Under SWIG's director scheme,
    // this call looks up the SwigDirector_ methods by name and signature, so renaming one or
    // changing its parameters breaks native-to-Java event delivery.
    swig_module_init();
  }

  /**
   * Under SWIG's naming, delete_ entries destroy the native object at the given address. They take
   * only the address and no proxy, and no Java-side check exists here, so an address must be
   * released once and never passed to another call afterwards.
   */
  public final static native void delete_ICaptureProxy(long jarg1);
  /**
   * Instance calls share one shape: jarg1 is the receiver's native address and jarg1_ is its Java
   * proxy. The proxy is passed even though native code works from the address. This keeps the
   * proxy reachable for the whole call, so a finalizer or cleaner cannot free the object while
   * native code is still using it. Results typed int, such as this capture type, are plain integer
   * codes, and any mapping to a Java enum happens in the caller.
   */
  public final static native int ICaptureProxy_getCaptureType(long jarg1, ICaptureProxy jarg1_);
  /**
   * Returns a native address as a bare long. Whether the resulting wrapper frees that object later
   * depends on the ownership flag the caller picks when wrapping it, not on this declaration.
   */
  public final static native long ICaptureProxy_clone(long jarg1, ICaptureProxy jarg1_);
  public final static native void delete_IImageCaptureProxy(long jarg1);
  /**
   * SWIGUpcast entries turn the address of a derived native type into the address of its base
   * type. With C++ multiple inheritance the two addresses can differ, so reusing the derived long
   * where a base pointer is expected could reach the wrong memory; conversions must go through
   * these calls.
   */
  public final static native long IImageCaptureProxy_SWIGUpcast(long jarg1);
  /**
   * Width and height come back as long rather than int. A caller that narrows them to int, for
   * example to size an array, has to check the range itself.
   */
  public final static native long IImageCaptureProxy_getWidth(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long IImageCaptureProxy_getHeight(long jarg1, IImageCaptureProxy jarg1_);
  public final static native int IImageCaptureProxy_getFormat(long jarg1, IImageCaptureProxy jarg1_);
  /**
   * Hands a Java byte array straight to native code, which reaches its contents through JNI; no
   * length or null check is made in Java first. Java arrays are int-indexed, so getStreamLength's
   * int result stays within the size of an array that could be supplied here.
   */
  public final static native int IImageCaptureProxy_getStream(long jarg1, IImageCaptureProxy jarg1_, byte[] jarg2);
  public final static native int IImageCaptureProxy_getStreamLength(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long IImageCaptureProxy_getTimeStamp(long jarg1, IImageCaptureProxy jarg1_);
  /**
   * The int argument is a property type code. hasProperty lets a caller test for a type before
   * calling getProperty. What getProperty returns for an absent type is decided in native code and
   * cannot be seen from this declaration.
   */
  public final static native boolean IImageCaptureProxy_hasProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
  public final static native long IImageCaptureProxy_getProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
  /**
   * Goes the opposite way from an upcast: it takes the base ICaptureProxy and returns an address
   * for the image-capture interface. What it yields for a capture of another kind is decided in
   * native code, so the caller should know the capture's kind, for example from getCaptureType,
   * before wrapping the result.
   */
  public final static native long IImageCaptureProxy_getIImageCapture(long jarg1, ICaptureProxy jarg1_);
  public final static native void delete_IVideoCaptureParameterProxy(long jarg1);
  public final static native long IVideoCaptureParameterProxy_SWIGUpcast(long jarg1);
  /**
   * Vectors of native objects are wrapped by five calls: new_ creates an empty vector, size counts
   * its elements, get reads one by index, add appends one, and delete_ frees the vector itself.
   * get returns an element address that still belongs to the vector's storage, so the wrapper
   * built from it should not be set to free that element.
   */
  public final static native void delete_IVideoCaptureParameterVector(long jarg1);
  public final static native long new_IVideoCaptureParameterVector();
  public final static native long IVideoCaptureParameterVector_size(long jarg1, IVideoCaptureParameterVector jarg1_);
  /**
   * size returns long but get takes an int index. Only indexes up to Integer.MAX_VALUE can be
   * reached from Java, and bounds are not checked on the Java side before the native call.
   */
  public final static native long IVideoCaptureParameterVector_get(long jarg1, IVideoCaptureParameterVector jarg1_, int jarg2);
  /**
   * add takes both the element's address and its proxy. The proxy is held only for the duration of
   * the call and is not stored here, so the Java element wrapper can still be collected after add
   * returns.
   */
  public final static native void IVideoCaptureParameterVector_add(long jarg1, IVideoCaptureParameterVector jarg1_, long jarg2, IVideoCaptureParameterProxy jarg2_);
  /**
   * Enum-valued vectors carry int codes in both directions, so their get returns a value directly
   * instead of an address that would need wrapping. The ImageFormatTypeVector, FrameTypeVector,
   * FrameRateVector, ResolutionVector, white-balance, focus-mode and panorama vectors that follow
   * share this five-call shape.
   */
  public final static native void delete_ImageFormatTypeVector(long jarg1);
  public final static native long new_ImageFormatTypeVector();
  public final static native long ImageFormatTypeVector_size(long jarg1, ImageFormatTypeVector jarg1_);
  public final static native int ImageFormatTypeVector_get(long jarg1, ImageFormatTypeVector jarg1_, int jarg2);
  public final static native void ImageFormatTypeVector_add(long jarg1, ImageFormatTypeVector jarg1_, int jarg2);
  public final static native void delete_FrameTypeVector(long jarg1);
  public final static native long new_FrameTypeVector();
  public final static native long FrameTypeVector_size(long jarg1, FrameTypeVector jarg1_);
  public final static native int FrameTypeVector_get(long jarg1, FrameTypeVector jarg1_, int jarg2);
  public final static native void FrameTypeVector_add(long jarg1, FrameTypeVector jarg1_, int jarg2);
  public final static native void delete_FrameRateVector(long jarg1);
  public final static native long new_FrameRateVector();
  public final static native long FrameRateVector_size(long jarg1, FrameRateVector jarg1_);
  public final static native int FrameRateVector_get(long jarg1, FrameRateVector jarg1_, int jarg2);
  public final static native void FrameRateVector_add(long jarg1, FrameRateVector jarg1_, int jarg2);
  public final static native void delete_ResolutionVector(long jarg1);
  public final static native long new_ResolutionVector();
  public final static native long ResolutionVector_size(long jarg1, ResolutionVector jarg1_);
  public final static native int ResolutionVector_get(long jarg1, ResolutionVector jarg1_, int jarg2);
  public final static native void ResolutionVector_add(long jarg1, ResolutionVector jarg1_, int jarg2);
  public final static native void delete_WhiteBalanceTypeVector(long jarg1);
  public final static native long new_WhiteBalanceTypeVector();
  public final static native long WhiteBalanceTypeVector_size(long jarg1, WhiteBalanceTypeVector jarg1_);
  public final static native int WhiteBalanceTypeVector_get(long jarg1, WhiteBalanceTypeVector jarg1_, int jarg2);
  public final static native void WhiteBalanceTypeVector_add(long jarg1, WhiteBalanceTypeVector jarg1_, int jarg2);
  public final static native void delete_FocusModeVectorVision(long jarg1);
  public final static native long new_FocusModeVectorVision();
  public final static native long FocusModeVectorVision_size(long jarg1, FocusModeVectorVision jarg1_);
  public final static native int FocusModeVectorVision_get(long jarg1, FocusModeVectorVision jarg1_, int jarg2);
  public final static native void FocusModeVectorVision_add(long jarg1, FocusModeVectorVision jarg1_, int jarg2);
  public final static native void delete_PanoramaExposureModeVector(long jarg1);
  public final static native long new_PanoramaExposureModeVector();
  public final static native long PanoramaExposureModeVector_size(long jarg1, PanoramaExposureModeVector jarg1_);
  public final static native int PanoramaExposureModeVector_get(long jarg1, PanoramaExposureModeVector jarg1_, int jarg2);
  public final static native void PanoramaExposureModeVector_add(long jarg1, PanoramaExposureModeVector jarg1_, int jarg2);
  public final static native void delete_PanoramaResolutionVector(long jarg1);
  public final static native long new_PanoramaResolutionVector();
  public final static native long PanoramaResolutionVector_size(long jarg1, PanoramaResolutionVector jarg1_);
  public final static native int PanoramaResolutionVector_get(long jarg1, PanoramaResolutionVector jarg1_, int jarg2);
  public final static native void PanoramaResolutionVector_add(long jarg1, PanoramaResolutionVector jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterVideoQualityProxy(long jarg1);
  public final static native long ICaptureParameterVideoQualityProxy_SWIGUpcast(long jarg1);
  /**
   * Quality crosses as a double in both directions, and the setter forwards the value to native
   * code without any Java-side range check, so any limit on valid values is enforced, or not,
   * natively.
   */
  public final static native double ICaptureParameterVideoQualityProxy_getVideoQuality(long jarg1, ICaptureParameterVideoQualityProxy jarg1_);
  public final static native void ICaptureParameterVideoQualityProxy_setVideoQuality(long jarg1, ICaptureParameterVideoQualityProxy jarg1_, double jarg2);
  public final static native void delete_ICaptureParameterVideoResolutionProxy(long jarg1);
  public final static native long ICaptureParameterVideoResolutionProxy_SWIGUpcast(long jarg1);
  /**
   * Resolution parameters follow a query-then-set pattern: isSupported tests one int code,
   * listSupportedResolutions returns the address of a vector of codes, and get and set read and
   * write the current code. setResolution does not consult isSupported itself, so a caller that
   * needs validation has to ask first.
   */
  public final static native boolean ICaptureParameterVideoResolutionProxy_isSupported(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
  /**
   * The result is the address of a newly obtained native vector, returned as a long. Its size and
   * get members are reached only after the caller wraps it in the matching vector proxy.
   */
  public final static native long ICaptureParameterVideoResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
  public final static native int ICaptureParameterVideoResolutionProxy_getResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
  public final static native void ICaptureParameterVideoResolutionProxy_setResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterPanoramaOverlapProxy(long jarg1);
  public final static native long ICaptureParameterPanoramaOverlapProxy_SWIGUpcast(long jarg1);
  /**
   * Overlap is a plain int with no companion bounds or list of supported values in this class, so
   * any valid range is known only to the native side.
   */
  public final static native int ICaptureParameterPanoramaOverlapProxy_getOverlap(long jarg1, ICaptureParameterPanoramaOverlapProxy jarg1_);
  public final static native void ICaptureParameterPanoramaOverlapProxy_setOverlap(long jarg1, ICaptureParameterPanoramaOverlapProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterPanoramaResolutionProxy(long jarg1);
  public final static native long ICaptureParameterPanoramaResolutionProxy_SWIGUpcast(long jarg1);
  public final static native boolean ICaptureParameterPanoramaResolutionProxy_isSupported(long jarg1, ICaptureParameterPanoramaResolutionProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterPanoramaResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterPanoramaResolutionProxy jarg1_);
  public final static native int ICaptureParameterPanoramaResolutionProxy_getResolution(long jarg1, ICaptureParameterPanoramaResolutionProxy jarg1_);
  public final static native void ICaptureParameterPanoramaResolutionProxy_setResolution(long jarg1, ICaptureParameterPanoramaResolutionProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterPanoramaExposureModeProxy(long jarg1);
  public final static native boolean ICaptureParameterPanoramaExposureModeProxy_isSupported(long jarg1, ICaptureParameterPanoramaExposureModeProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterPanoramaExposureModeProxy_listSupportedExposureModes(long jarg1, ICaptureParameterPanoramaExposureModeProxy jarg1_);
  public final static native int ICaptureParameterPanoramaExposureModeProxy_getExposureMode(long jarg1, ICaptureParameterPanoramaExposureModeProxy jarg1_);
  public final static native void ICaptureParameterPanoramaExposureModeProxy_setExposureMode(long jarg1, ICaptureParameterPanoramaExposureModeProxy jarg1_, int jarg2);
  public final static native void delete_IPanoramicCaptureParameterProxy(long jarg1);
  public final static native long IPanoramicCaptureParameterProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IPanoramicCaptureParameterVector(long jarg1);
  public final static native long new_IPanoramicCaptureParameterVector();
  public final static native long IPanoramicCaptureParameterVector_size(long jarg1, IPanoramicCaptureParameterVector jarg1_);
  public final static native long IPanoramicCaptureParameterVector_get(long jarg1, IPanoramicCaptureParameterVector jarg1_, int jarg2);
  public final static native void IPanoramicCaptureParameterVector_add(long jarg1, IPanoramicCaptureParameterVector jarg1_, long jarg2, IPanoramicCaptureParameterProxy jarg2_);
  public final static native void delete_ICaptureParameterVideoDigitalZoomProxy(long jarg1);
  public final static native long ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(long jarg1);
  /**
   * Magnification is looked up per zoom step passed as an int, and getNumberOfSteps gives the
   * count of steps. Combined, they let a caller build a step-to-magnification table without
   * changing the current step with setZoomStep.
   */
  public final static native double ICaptureParameterVideoDigitalZoomProxy_getMagnification(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
  public final static native int ICaptureParameterVideoDigitalZoomProxy_getZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
  public final static native int ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
  public final static native void ICaptureParameterVideoDigitalZoomProxy_setZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
  public final static native void delete_IImageCaptureParameterProxy(long jarg1);
  public final static native long IImageCaptureParameterProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IImageCaptureParameterVector(long jarg1);
  public final static native long new_IImageCaptureParameterVector();
  public final static native long IImageCaptureParameterVector_size(long jarg1, IImageCaptureParameterVector jarg1_);
  public final static native long IImageCaptureParameterVector_get(long jarg1, IImageCaptureParameterVector jarg1_, int jarg2);
  public final static native void IImageCaptureParameterVector_add(long jarg1, IImageCaptureParameterVector jarg1_, long jarg2, IImageCaptureParameterProxy jarg2_);
  public final static native void delete_ICaptureParameterWhiteBalanceProxy(long jarg1);
  public final static native int ICaptureParameterWhiteBalanceProxy_getWhiteBalanceType(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_);
  public final static native boolean ICaptureParameterWhiteBalanceProxy_isSupported(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterWhiteBalanceProxy_listSupportedWhiteBalanceTypes(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_);
  public final static native void ICaptureParameterWhiteBalanceProxy_setWhiteBalanceType(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_, int jarg2);
  /**
   * Reads an enum constant's numeric value from the native side at runtime instead of fixing it in
   * Java. This keeps Java in step with the native enum's numbering even if that numbering changes.
   */
  public final static native int FDT_UNKNOWN_get();
  public final static native void delete_IFrameDecoderProxy(long jarg1);
  /**
   * Type reports the decoder's kind as an int code. InitDecoder takes two int arguments,
   * DecodeFrame converts data, and CloseDecoder takes no arguments; the decoder's stage is tracked
   * natively, with no Java-side flag.
   */
  public final static native int IFrameDecoderProxy_Type(long jarg1, IFrameDecoderProxy jarg1_);
  public final static native void IFrameDecoderProxy_InitDecoder(long jarg1, IFrameDecoderProxy jarg1_, int jarg2, int jarg3);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes tell apart two overloads of one native method, because each
   * JNI entry point needs a distinct symbol name. Both overloads pass two Java byte arrays
   * straight to native code and return a long.
   */
  public final static native long IFrameDecoderProxy_DecodeFrame__SWIG_0(long jarg1, IFrameDecoderProxy jarg1_, byte[] jarg2, byte[] jarg3);
  public final static native void IFrameDecoderProxy_CloseDecoder(long jarg1, IFrameDecoderProxy jarg1_);
  /**
   * The second overload adds an int array. JNI lets native code read and write a Java array's
   * elements, so this array can carry int values back to the caller as well as in.
   */
  public final static native long IFrameDecoderProxy_DecodeFrame__SWIG_1(long jarg1, IFrameDecoderProxy jarg1_, byte[] jarg2, byte[] jarg3, int[] jarg4);
  public final static native void delete_ICaptureParameterVector(long jarg1);
  public final static native long new_ICaptureParameterVector();
  public final static native long ICaptureParameterVector_size(long jarg1, ICaptureParameterVector jarg1_);
  public final static native long ICaptureParameterVector_get(long jarg1, ICaptureParameterVector jarg1_, int jarg2);
  public final static native void ICaptureParameterVector_add(long jarg1, ICaptureParameterVector jarg1_, long jarg2, ICaptureParameterProxy jarg2_);
  public final static native void delete_FocusChangedEventProxy(long jarg1);
  /**
   * Lets Java create a focus event from a focus distance, for example to hand to a listener
   * directly. A native object is allocated, so the address it returns must be released through
   * delete_FocusChangedEventProxy.
   */
  public final static native long new_FocusChangedEventProxy(double jarg1);
  public final static native double FocusChangedEventProxy_getFocusDistance(long jarg1, FocusChangedEventProxy jarg1_);
  public final static native void delete_IFocusChangedListenerProxy(long jarg1);
  /**
   * Creates the native director object for a focus listener. Until director_connect binds it to a
   * Java object, native callbacks through it have no Java target to reach.
   */
  public final static native long new_IFocusChangedListenerProxy();
  /**
   * Binds a Java listener to its native director. cptr is the director's address, mem_own says
   * whether the Java side owns that native object, and weak_global chooses between a weak and a
   * strong global reference to obj. A weak reference lets the Java listener be collected while
   * still registered; a strong one keeps it alive until released.
   */
  public final static native void IFocusChangedListenerProxy_director_connect(IFocusChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Switches how the native director holds its Java object between a weak and a strong global
   * reference, according to take_or_release. This decides whether a registered listener can be
   * garbage-collected.
   */
  public final static native void IFocusChangedListenerProxy_change_ownership(IFocusChangedListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * Invokes the focusChanged method on the native object directly. It is declared apart from the
   * SwigDirector_ callback, which is the path native code uses to reach a Java override.
   */
  public final static native void IFocusChangedListenerProxy_focusChanged(long jarg1, IFocusChangedListenerProxy jarg1_, long jarg2, FocusChangedEventProxy jarg2_);
  public final static native void delete_FocusModeChangedEventProxy(long jarg1);
  public final static native long new_FocusModeChangedEventProxy(int jarg1);
  public final static native int FocusModeChangedEventProxy_getMode(long jarg1, FocusModeChangedEventProxy jarg1_);
  public final static native void delete_IFocusModeChangedListenerProxy(long jarg1);
  public final static native long new_IFocusModeChangedListenerProxy();
  public final static native void IFocusModeChangedListenerProxy_director_connect(IFocusModeChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IFocusModeChangedListenerProxy_change_ownership(IFocusModeChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IFocusModeChangedListenerProxy_focusModeChanged(long jarg1, IFocusModeChangedListenerProxy jarg1_, long jarg2, FocusModeChangedEventProxy jarg2_);
  public final static native void delete_FocusStateChangedEventProxy(long jarg1);
  public final static native long new_FocusStateChangedEventProxy(int jarg1);
  public final static native int FocusStateChangedEventProxy_getState(long jarg1, FocusStateChangedEventProxy jarg1_);
  public final static native void delete_IFocusStateChangedListenerProxy(long jarg1);
  public final static native long new_IFocusStateChangedListenerProxy();
  public final static native void IFocusStateChangedListenerProxy_director_connect(IFocusStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IFocusStateChangedListenerProxy_change_ownership(IFocusStateChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IFocusStateChangedListenerProxy_focusStateChanged(long jarg1, IFocusStateChangedListenerProxy jarg1_, long jarg2, FocusStateChangedEventProxy jarg2_);
  public final static native void delete_ICaptureParameterSharpnessProxy(long jarg1);
  /**
   * getMaxSharpnessValue reports a ceiling, but setSharpnessModifier forwards its int to native
   * code unchecked. A caller wanting a value in range compares it against the maximum first.
   */
  public final static native int ICaptureParameterSharpnessProxy_getMaxSharpnessValue(long jarg1, ICaptureParameterSharpnessProxy jarg1_);
  public final static native int ICaptureParameterSharpnessProxy_getSharpnessModifier(long jarg1, ICaptureParameterSharpnessProxy jarg1_);
  public final static native void ICaptureParameterSharpnessProxy_setSharpnessModifier(long jarg1, ICaptureParameterSharpnessProxy jarg1_, int jarg2);
  public final static native void delete_ICameraCalibrationAutomaticProxy(long jarg1);
  public final static native long ICameraCalibrationAutomaticProxy_SWIGUpcast(long jarg1);
  /**
   * Takes a calibration-container proxy and returns the address of its automatic-calibration view,
   * and the reset variant below works the same way. The conversion runs in native code, because
   * with C++ inheritance the container's address cannot simply be reused.
   */
  public final static native long ICameraCalibrationAutomaticProxy_getCameraCalibrationAutomatic(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native void delete_ICameraCalibrationResetProxy(long jarg1);
  public final static native long ICameraCalibrationResetProxy_SWIGUpcast(long jarg1);
  public final static native long ICameraCalibrationResetProxy_getCameraCalibrationReset(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native void delete_IVideoStreamingUpdateListenerProxy(long jarg1);
  public final static native long new_IVideoStreamingUpdateListenerProxy();
  public final static native void IVideoStreamingUpdateListenerProxy_director_connect(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IVideoStreamingUpdateListenerProxy_change_ownership(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IVideoStreamingUpdateListenerProxy_videoStreamingUpdate(long jarg1, IVideoStreamingUpdateListenerProxy jarg1_, long jarg2, VideoStreamingUpdateEventProxy jarg2_);
  public final static native void delete_ICameraFeatureVideoProxy(long jarg1);
  public final static native long ICameraFeatureVideoProxy_SWIGUpcast(long jarg1);
  /**
   * Listener registration passes both the listener's native address and its proxy. The proxy only
   * keeps the Java object reachable during this call, so whether the listener survives afterwards
   * depends on the global reference made at director_connect.
   */
  public final static native void ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_addStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  /**
   * changeVideo and startVideo each take a whole ICaptureParameterVector, so parameters travel as
   * one batch, while stopVideo needs no arguments. Which sequences of these three calls are valid
   * is decided natively.
   */
  public final static native void ICameraFeatureVideoProxy_changeVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native long ICameraFeatureVideoProxy_getCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_);
  /**
   * Two doubles go in and a native address comes out. The caller wraps that address and also
   * decides whether the wrapper will free it.
   */
  public final static native long ICameraFeatureVideoProxy_getImageCalibration(long jarg1, ICameraFeatureVideoProxy jarg1_, double jarg2, double jarg3);
  /**
   * Returns the streaming state as an int code, read fresh from native code on each call rather
   * than cached in Java.
   */
  public final static native int ICameraFeatureVideoProxy_getVideoStreamingState(long jarg1, ICameraFeatureVideoProxy jarg1_);
  public final static native void ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_removeStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_setCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICommunicatorProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_startVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void ICameraFeatureVideoProxy_stopVideo(long jarg1, ICameraFeatureVideoProxy jarg1_);
  public final static native void delete_IImagePropertyOpticalZoomStepProxy(long jarg1);
  public final static native long IImagePropertyOpticalZoomStepProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyOpticalZoomStepProxy_getZoomStep(long jarg1, IImagePropertyOpticalZoomStepProxy jarg1_);
  public final static native void delete_IImagePropertyDigitalZoomStepProxy(long jarg1);
  public final static native long IImagePropertyDigitalZoomStepProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyDigitalZoomStepProxy_getZoomStep(long jarg1, IImagePropertyDigitalZoomStepProxy jarg1_);
  public final static native void delete_IImagePropertyFlipProxy(long jarg1);
  public final static native long IImagePropertyFlipProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyFlipProxy_getFlipType(long jarg1, IImagePropertyFlipProxy jarg1_);
  public final static native void delete_IImagePropertyWhiteBalanceProxy(long jarg1);
  public final static native long IImagePropertyWhiteBalanceProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(long jarg1, IImagePropertyWhiteBalanceProxy jarg1_);
  public final static native void delete_IExposureProxy(long jarg1);
  /**
   * Returns the exposure kind as an int code. A caller can use it to decide whether to wrap the
   * address as the automatic or the manual exposure type before converting with a SWIGUpcast or a
   * cast getter.
   */
  public final static native int IExposureProxy_getExposureType(long jarg1, IExposureProxy jarg1_);
  public final static native void delete_IImagePropertyExposureProxy(long jarg1);
  public final static native long IImagePropertyExposureProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExposureProxy_getExposure(long jarg1, IImagePropertyExposureProxy jarg1_);
  public final static native void delete_IImagePropertyExposureCompensationProxy(long jarg1);
  public final static native long IImagePropertyExposureCompensationProxy_SWIGUpcast(long jarg1);
  public final static native double IImagePropertyExposureCompensationProxy_getExposureValue(long jarg1, IImagePropertyExposureCompensationProxy jarg1_);
  public final static native void delete_IImagePropertySlopeDistanceProxy(long jarg1);
  public final static native long IImagePropertySlopeDistanceProxy_SWIGUpcast(long jarg1);
  /**
   * Slope distance and the three extrinsic properties declare their own getImagingPropertyType
   * besides the base IImagingPropertyProxy one. A call through either entry point reaches the
   * native method with the matching receiver type.
   */
  public final static native int IImagePropertySlopeDistanceProxy_getImagingPropertyType(long jarg1, IImagePropertySlopeDistanceProxy jarg1_);
  public final static native double IImagePropertySlopeDistanceProxy_getSlopeDistance(long jarg1, IImagePropertySlopeDistanceProxy jarg1_);
  public final static native void delete_IImagePropertyIntrinsicProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicProxy_SWIGUpcast(long jarg1);
  /**
   * getContractProperty entries return the address of a nested native object, not a number. The
   * caller wraps it and sets ownership, and the wrapped object should not outlive the property it
   * came from unless it is known to be independent.
   */
  public final static native long IImagePropertyIntrinsicProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicProxy jarg1_);
  public final static native void delete_IImagePropertyCameraSpecsProxy(long jarg1);
  public final static native long IImagePropertyCameraSpecsProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyCameraSpecsProxy_getContractProperty(long jarg1, IImagePropertyCameraSpecsProxy jarg1_);
  public final static native long IImagePropertyCaptureProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long jarg1);
  public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
  public final static native int IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagingPropertyType(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
  public final static native void delete_IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(long jarg1);
  public final static native long IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicEdmRelativeToTelescopeProxy jarg1_);
  public final static native int IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getImagingPropertyType(long jarg1, IImagePropertyExtrinsicEdmRelativeToTelescopeProxy jarg1_);
  public final static native void delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long jarg1);
  public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
  public final static native int IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagingPropertyType(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
  public final static native void delete_IImagePropertyApertureProxy(long jarg1);
  public final static native long IImagePropertyApertureProxy_SWIGUpcast(long jarg1);
  public final static native double IImagePropertyApertureProxy_getFocalNumber(long jarg1, IImagePropertyApertureProxy jarg1_);
  public final static native void delete_IImagePropertyJpegSettingsProxy(long jarg1);
  public final static native long IImagePropertyJpegSettingsProxy_SWIGUpcast(long jarg1);
  public final static native double IImagePropertyJpegSettingsProxy_getQuality(long jarg1, IImagePropertyJpegSettingsProxy jarg1_);
  public final static native void delete_IImageFormatJpegProxy(long jarg1);
  public final static native long IImageFormatJpegProxy_SWIGUpcast(long jarg1);
  public final static native double IImageFormatJpegProxy_getQuality(long jarg1, IImageFormatJpegProxy jarg1_);
  public final static native void IImageFormatJpegProxy_setQuality(long jarg1, IImageFormatJpegProxy jarg1_, double jarg2);
  public final static native void delete_ICameraImagePropertyCameraIdProxy(long jarg1);
  public final static native long ICameraImagePropertyCameraIdProxy_SWIGUpcast(long jarg1);
  public final static native int ICameraImagePropertyCameraIdProxy_getID(long jarg1, ICameraImagePropertyCameraIdProxy jarg1_);
  public final static native void delete_ICaptureParameterImageFormatProxy(long jarg1);
  public final static native long ICaptureParameterImageFormatProxy_SWIGUpcast(long jarg1);
  public final static native boolean ICaptureParameterImageFormatProxy_isSupported(long jarg1, ICaptureParameterImageFormatProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterImageFormatProxy_listSupportedImageFormatTypes(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
  /**
   * A parameter offers three ways to get a format: the default, the current one, and a new one
   * created for a given int type code. Each comes back as an address. setImageFormat then installs
   * a format object passed by both address and proxy.
   */
  public final static native long ICaptureParameterImageFormatProxy_getDefaultImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
  public final static native long ICaptureParameterImageFormatProxy_getImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
  public final static native long ICaptureParameterImageFormatProxy_createImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_, int jarg2);
  /**
   * The format proxy is held only for this call. Whether native code keeps a copy or the same
   * object is not visible here, so freeing the Java-side format afterwards relies on that native
   * behavior.
   */
  public final static native void ICaptureParameterImageFormatProxy_setImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_, long jarg2, IImageFormatProxy jarg2_);
  public final static native void delete_ICaptureParameterDynamicRangeProxy(long jarg1);
  public final static native long ICaptureParameterDynamicRangeProxy_SWIGUpcast(long jarg1);
  public final static native int ICaptureParameterDynamicRangeProxy_getDynamicRange(long jarg1, ICaptureParameterDynamicRangeProxy jarg1_);
  public final static native void ICaptureParameterDynamicRangeProxy_setDynamicRange(long jarg1, ICaptureParameterDynamicRangeProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterFrameProxy(long jarg1);
  public final static native long ICaptureParameterFrameProxy_SWIGUpcast(long jarg1);
  /**
   * Unlike the resolution and frame-rate parameters, the frame parameter has no isSupported test.
   * listAllFrameTypes returns the address of a vector of frame-type codes, and createFrame builds
   * a frame for one code.
   */
  public final static native long ICaptureParameterFrameProxy_listAllFrameTypes(long jarg1, ICaptureParameterFrameProxy jarg1_);
  public final static native long ICaptureParameterFrameProxy_getDefaultFrame(long jarg1, ICaptureParameterFrameProxy jarg1_);
  public final static native long ICaptureParameterFrameProxy_getFrame(long jarg1, ICaptureParameterFrameProxy jarg1_);
  public final static native long ICaptureParameterFrameProxy_createFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, int jarg2);
  public final static native void ICaptureParameterFrameProxy_setFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, long jarg2, IFrameProxy jarg2_);
  public final static native void delete_ICaptureParameterFrameRateMaximumProxy(long jarg1);
  public final static native long ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(long jarg1);
  public final static native boolean ICaptureParameterFrameRateMaximumProxy_isSupported(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
  public final static native int ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
  public final static native void ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
  public final static native void delete_ICameraImagePropertyOrientationProxy(long jarg1);
  public final static native long ICameraImagePropertyOrientationProxy_SWIGUpcast(long jarg1);
  /**
   * Returns a Java String built on the native side, so no address or ownership handling is needed
   * for the result.
   */
  public final static native String ICameraImagePropertyOrientationProxy_getOrientation(long jarg1, ICameraImagePropertyOrientationProxy jarg1_);
  public final static native void delete_ICaptureParameterProxy(long jarg1);
  /**
   * The getCaptureParameterX family converts a base parameter address into the address of one
   * specific parameter interface. getType reports the parameter's int type code, which tells a
   * caller which of these conversions matches the object before it wraps the result.
   */
  public final static native long ICaptureParameterProxy_getCaptureParameterBrightness(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterBrightnessReferenceWindow(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterDynamicRange(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterFrame(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterFrameRateMaximum(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterImageFormat(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterImageResolution(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterOpticalZoom(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterPanoramaExposureMode(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterPanoramaOverlap(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterPanoramaResolution(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterSharpness(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterVideoDigitalZoom(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterVideoQuality(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterVideoResolution(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_getCaptureParameterWhiteBalance(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native int ICaptureParameterProxy_getType(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native void delete_ICameraFeatureImageProxy(long jarg1);
  public final static native long ICameraFeatureImageProxy_SWIGUpcast(long jarg1);
  /**
   * captureImage has two overloads: one uses the feature's current settings and one passes an
   * ICaptureParameterVector for that capture. Both return the address of the resulting native
   * object.
   */
  public final static native long ICameraFeatureImageProxy_captureImage__SWIG_0(long jarg1, ICameraFeatureImageProxy jarg1_);
  public final static native long ICameraFeatureImageProxy_captureImage__SWIG_1(long jarg1, ICameraFeatureImageProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void delete_ImagePropertyContainerProxy(long jarg1);
  /**
   * Two constructor overloads exist, one taking a boolean and one without arguments. Each
   * allocates a native container whose address must later go to
   * delete_ImagePropertyContainerProxy.
   */
  public final static native long new_ImagePropertyContainerProxy__SWIG_0(boolean jarg1);
  public final static native long new_ImagePropertyContainerProxy__SWIG_1();
  /**
   * Adds a property by address and proxy. listSupportedPropertyTypes returns the address of a
   * vector of type codes, while hasProperty and getProperty look up single properties by int code.
   */
  public final static native void ImagePropertyContainerProxy_addProperty(long jarg1, ImagePropertyContainerProxy jarg1_, long jarg2, IImagingPropertyProxy jarg2_);
  public final static native boolean ImagePropertyContainerProxy_hasProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
  public final static native long ImagePropertyContainerProxy_listSupportedPropertyTypes(long jarg1, ImagePropertyContainerProxy jarg1_);
  public final static native long ImagePropertyContainerProxy_getProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
  public final static native void delete_ISsiVisionProxy(long jarg1);
  public final static native long ISsiVisionProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the address of a native vector describing the available cameras; the int-valued
   * CameraInformationVector is the matching wrapper shape. getCamera and hasCamera below take one
   * of those int codes.
   */
  public final static native long ISsiVisionProxy_listAvailableCameras(long jarg1, ISsiVisionProxy jarg1_);
  public final static native long ISsiVisionProxy_getCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  public final static native boolean ISsiVisionProxy_hasCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  /**
   * Creates a native frame decoder for the given int type code. The returned address is wrapped as
   * a decoder proxy, and its Type call reports that code back.
   */
  public final static native long ISsiVisionProxy_CreateFrameDecoder(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  /**
   * Starts from the general SSI interface proxy of the parent package and returns the address of
   * its vision interface. This is the entry from the top-level interface into the vision API.
   */
  public final static native long ISsiVisionProxy_getSsiVision(long jarg1, ISsiInterfaceProxy jarg1_);
  public final static native void delete_IExposureAutomaticProxy(long jarg1);
  public final static native long IExposureAutomaticProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IExposureManualProxy(long jarg1);
  public final static native long IExposureManualProxy_SWIGUpcast(long jarg1);
  /**
   * Exposure is set in milliseconds as a double, with min and max getters beside it.
   * setMilliseconds itself applies no bounds in Java, so a caller clamps a value such as 5.0
   * against those limits before sending it.
   */
  public final static native double IExposureManualProxy_getMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native void IExposureManualProxy_setMilliseconds(long jarg1, IExposureManualProxy jarg1_, double jarg2);
  public final static native double IExposureManualProxy_getMaxExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native double IExposureManualProxy_getMinExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native void delete_ICameraFeatureProxy(long jarg1);
  /**
   * A camera feature reports its kind as an int, tests and lists the capture parameter types it
   * supports, and creates a parameter for one type code. The getCameraFeatureX calls convert it to
   * the focus, image, panorama or video interface by address.
   */
  public final static native int ICameraFeatureProxy_getFeatureType(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native boolean ICameraFeatureProxy_isSupported(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
  public final static native long ICameraFeatureProxy_listSupportedCaptureParameterTypes(long jarg1, ICameraFeatureProxy jarg1_);
  /**
   * Returns the address of a new capture parameter for the given int type. Pairing it with
   * isSupported beforehand avoids asking for a type the feature does not list.
   */
  public final static native long ICameraFeatureProxy_createCaptureParameter(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
  public final static native long ICameraFeatureProxy_getCameraFeatureFocus(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_getCameraFeatureImage(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_getCameraFeaturePanorama(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_getCameraFeatureVideo(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native void delete_ImageUpdateEventProxy(long jarg1);
  /**
   * Builds an image-update event around an image-capture address. The capture proxy is passed only
   * to keep it reachable during construction.
   */
  public final static native long new_ImageUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long ImageUpdateEventProxy_getImage(long jarg1, ImageUpdateEventProxy jarg1_);
  public final static native void delete_ICameraFeaturePanoramaProxy(long jarg1);
  public final static native long ICameraFeaturePanoramaProxy_SWIGUpcast(long jarg1);
  /**
   * Panorama features take three listener kinds, for images, status and state, each with its own
   * add and remove pair. Each listener is passed by address and proxy, and only the director's
   * global reference keeps it alive after registration.
   */
  public final static native void ICameraFeaturePanoramaProxy_addPanoramaImageListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaImageListenerProxy jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_addPanoramaStatusListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStatusListenerProxy jarg2_);
  /**
   * Takes a parameter batch and returns the address of an estimate object. Its images-total,
   * images-completed and time-estimate getters can be read before or during a panorama.
   */
  public final static native long ICameraFeaturePanoramaProxy_estimatePanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_startPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_stopPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
  public final static native void ICameraFeaturePanoramaProxy_removePanoramaStatusListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStatusListenerProxy jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_removePanoramaImageListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaImageListenerProxy jarg2_);
  /**
   * Returns the panorama state as an int code, read from native code on each call.
   */
  public final static native int ICameraFeaturePanoramaProxy_getPanoramaState(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
  public final static native void ICameraFeaturePanoramaProxy_addPanoramaStateListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStateListenerProxy jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_removePanoramaStateListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStateListenerProxy jarg2_);
  public final static native void delete_IPanoramaStateListenerProxy(long jarg1);
  /**
   * Panorama listeners use the same director trio as the focus listeners: a native constructor,
   * director_connect to bind the Java object, and change_ownership to switch between a weak and a
   * strong global reference.
   */
  public final static native void IPanoramaStateListenerProxy_director_connect(IPanoramaStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IPanoramaStateListenerProxy_change_ownership(IPanoramaStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native long new_IPanoramaStateListenerProxy();
  public final static native void IPanoramaStateListenerProxy_onPanoramaStateChange(long jarg1, IPanoramaStateListenerProxy jarg1_, long jarg2, PanoramaStateUpdateEventProxy jarg2_);
  public final static native void delete_IPanoramaStatusListenerProxy(long jarg1);
  public final static native void IPanoramaStatusListenerProxy_director_connect(IPanoramaStatusListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IPanoramaStatusListenerProxy_change_ownership(IPanoramaStatusListenerProxy obj, long cptr, boolean take_or_release);
  public final static native long new_IPanoramaStatusListenerProxy();
  public final static native void IPanoramaStatusListenerProxy_onPanoramaStatusChange(long jarg1, IPanoramaStatusListenerProxy jarg1_, long jarg2, PanoramaStatusUpdateEventProxy jarg2_);
  public final static native void delete_IPanoramaImageListenerProxy(long jarg1);
  public final static native void IPanoramaImageListenerProxy_director_connect(IPanoramaImageListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IPanoramaImageListenerProxy_change_ownership(IPanoramaImageListenerProxy obj, long cptr, boolean take_or_release);
  public final static native long new_IPanoramaImageListenerProxy();
  public final static native void IPanoramaImageListenerProxy_onPanoramaUpdate(long jarg1, IPanoramaImageListenerProxy jarg1_, long jarg2, PanoramaUpdateEventProxy jarg2_);
  /**
   * String vectors cross JNI as Java Strings per element, so get and add need no element proxies,
   * unlike the object vectors.
   */
  public final static native void delete_StringVectorVision(long jarg1);
  public final static native long new_StringVectorVision();
  public final static native long StringVectorVision_size(long jarg1, StringVectorVision jarg1_);
  public final static native String StringVectorVision_get(long jarg1, StringVectorVision jarg1_, int jarg2);
  public final static native void StringVectorVision_add(long jarg1, StringVectorVision jarg1_, String jarg2);
  /**
   * Progress counts are ints. getTimeEstimate returns a long whose unit is not stated here, so
   * callers should not assume one.
   */
  public final static native int IPanoramaEstimateProxy_getImagesTotal(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native int IPanoramaEstimateProxy_getImagesCompleted(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native long IPanoramaEstimateProxy_getTimeEstimate(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native void delete_IPanoramaEstimateProxy(long jarg1);
  public final static native void delete_PanoramaUpdateEventProxy(long jarg1);
  /**
   * Builds a panorama update event from a capture address and an int image index.
   * PanoramaUpdateEventProxy_getImageIndex returns that index and getCapture returns the capture's
   * address.
   */
  public final static native long new_PanoramaUpdateEventProxy(long jarg1, ICaptureProxy jarg1_, int jarg2);
  public final static native long PanoramaUpdateEventProxy_getCapture(long jarg1, PanoramaUpdateEventProxy jarg1_);
  public final static native int PanoramaUpdateEventProxy_getImageIndex(long jarg1, PanoramaUpdateEventProxy jarg1_);
  public final static native void delete_PanoramaStatusUpdateEventProxy(long jarg1);
  /**
   * Wraps an estimate address in a status event, so listeners receive progress through the
   * estimate's getters rather than as separate fields.
   */
  public final static native long new_PanoramaStatusUpdateEventProxy(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native long PanoramaStatusUpdateEventProxy_getEstimate(long jarg1, PanoramaStatusUpdateEventProxy jarg1_);
  public final static native void delete_PanoramaStateUpdateEventProxy(long jarg1);
  public final static native long new_PanoramaStateUpdateEventProxy(int jarg1);
  public final static native int PanoramaStateUpdateEventProxy_getState(long jarg1, PanoramaStateUpdateEventProxy jarg1_);
  public final static native void delete_ImagingPropertyTypeVector(long jarg1);
  public final static native long new_ImagingPropertyTypeVector();
  public final static native long ImagingPropertyTypeVector_size(long jarg1, ImagingPropertyTypeVector jarg1_);
  public final static native int ImagingPropertyTypeVector_get(long jarg1, ImagingPropertyTypeVector jarg1_, int jarg2);
  public final static native void ImagingPropertyTypeVector_add(long jarg1, ImagingPropertyTypeVector jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterBrightnessReferenceWindowProxy(long jarg1);
  /**
   * The brightness window is set by three doubles, center column, center row and window size, each
   * with its own getter and setter. No Java-side check relates them, so values that conflict with
   * each other reach native code as given.
   */
  public final static native double ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedCenterColumn(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_);
  public final static native double ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedCenterRow(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_);
  public final static native double ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedWindowSize(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_);
  public final static native void ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedCenterRow(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_, double jarg2);
  public final static native void ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedCenterColumn(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_, double jarg2);
  public final static native void ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedWindowSize(long jarg1, ICaptureParameterBrightnessReferenceWindowProxy jarg1_, double jarg2);
  public final static native void delete_IImagePropertyIntrinsicImageProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicImageProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyIntrinsicImageProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicImageProxy jarg1_);
  public final static native void delete_IImagePropertyIntrinsicDistortionProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyIntrinsicDistortionProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicDistortionProxy jarg1_);
  public final static native void delete_IImagingPropertyProxy(long jarg1);
  /**
   * Base imaging properties can be cloned and report an int type code. That code indicates which
   * getImagePropertyX or getCameraImagePropertyX conversion below fits the object.
   */
  public final static native long IImagingPropertyProxy_clone(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native int IImagingPropertyProxy_getImagingPropertyType(long jarg1, IImagingPropertyProxy jarg1_);
  /**
   * Each getter in this family converts a base property address to one specific property
   * interface. Wrapping the result as the wrong proxy type is not caught in Java, so the caller
   * picks the getter that matches getImagingPropertyType.
   */
  public final static native long IImagingPropertyProxy_getCameraImagePropertyCameraId(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getCameraImagePropertyOrientation(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyCameraSpecs(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyDigitalZoomStep(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyExtrinsicEdmRelativeToTelescope(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyFlip(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyIntrinsic(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyIntrinsicDistortion(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyIntrinsicImage(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyJpegSettings(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyOpticalZoomStep(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertySlopeDistance(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native long IImagingPropertyProxy_getImagePropertyWhiteBalance(long jarg1, IImagingPropertyProxy jarg1_);
  public final static native void delete_IImageFormatProxy(long jarg1);
  /**
   * Converts a generic image format into its JPEG interface. getFormatType's int code shows
   * beforehand whether the format is of that kind.
   */
  public final static native long IImageFormatProxy_getIImageFormatJpeg(long jarg1, IImageFormatProxy jarg1_);
  public final static native long IImageFormatProxy_clone(long jarg1, IImageFormatProxy jarg1_);
  public final static native int IImageFormatProxy_getFormatType(long jarg1, IImageFormatProxy jarg1_);
  public final static native void delete_ICaptureParameterBrightnessProxy(long jarg1);
  /**
   * Brightness is an int with min and max getters. setBrightness passes its value unchecked, so
   * any clamping to that range happens in the caller or in native code.
   */
  public final static native int ICaptureParameterBrightnessProxy_getBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
  public final static native void ICaptureParameterBrightnessProxy_setBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_, int jarg2);
  public final static native int ICaptureParameterBrightnessProxy_getMaxBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
  public final static native int ICaptureParameterBrightnessProxy_getMinBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
  public final static native void delete_CaptureParameterTypeVector(long jarg1);
  public final static native long new_CaptureParameterTypeVector();
  public final static native long CaptureParameterTypeVector_size(long jarg1, CaptureParameterTypeVector jarg1_);
  public final static native int CaptureParameterTypeVector_get(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
  public final static native void CaptureParameterTypeVector_add(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
  /**
   * Unlike the object vectors, camera information is held as int codes. get returns a code
   * directly and add takes one, with no addresses involved.
   */
  public final static native void delete_CameraInformationVector(long jarg1);
  public final static native long new_CameraInformationVector();
  public final static native long CameraInformationVector_size(long jarg1, CameraInformationVector jarg1_);
  public final static native int CameraInformationVector_get(long jarg1, CameraInformationVector jarg1_, int jarg2);
  public final static native void CameraInformationVector_add(long jarg1, CameraInformationVector jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterOpticalZoomProxy(long jarg1);
  /**
   * Optical zoom exposes the same step API as digital zoom: a current step, a step count, and
   * magnification per step. The setter does not check the step against getNumberOfSteps in Java.
   */
  public final static native int ICaptureParameterOpticalZoomProxy_getZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
  public final static native void ICaptureParameterOpticalZoomProxy_setZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
  public final static native int ICaptureParameterOpticalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
  public final static native double ICaptureParameterOpticalZoomProxy_getMagnification(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterImageResolutionProxy(long jarg1);
  public final static native long ICaptureParameterImageResolutionProxy_SWIGUpcast(long jarg1);
  public final static native boolean ICaptureParameterImageResolutionProxy_isSupported(long jarg1, ICaptureParameterImageResolutionProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterImageResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterImageResolutionProxy jarg1_);
  public final static native int ICaptureParameterImageResolutionProxy_getResolution(long jarg1, ICaptureParameterImageResolutionProxy jarg1_);
  public final static native void ICaptureParameterImageResolutionProxy_setResolution(long jarg1, ICaptureParameterImageResolutionProxy jarg1_, int jarg2);
  public final static native void delete_ICameraProxy(long jarg1);
  /**
   * A camera reports its information as an int code. It can look up features and properties by int
   * code, each with a has-check and a get that returns an address.
   */
  public final static native int ICameraProxy_getCameraInfo(long jarg1, ICameraProxy jarg1_);
  public final static native long ICameraProxy_getFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native boolean ICameraProxy_hasFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native boolean ICameraProxy_hasProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native long ICameraProxy_getProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
  /**
   * Native code calls this when a director-backed focus listener fires. jarg1 is the native
   * event's address, and the event proxy is built with an ownership flag of false, so discarding
   * the proxy frees nothing. The proxy stays valid only while the native side keeps the event
   * alive, so listeners should copy out values they need rather than retain the event.
   */
  public static void SwigDirector_IFocusChangedListenerProxy_focusChanged(IFocusChangedListenerProxy self, long jarg1) {
    self.focusChanged(new FocusChangedEventProxy(jarg1, false));
  }
  /**
   * Same dispatch as the focus callback, for focus-mode changes: the event is wrapped without
   * taking ownership, then handed to the Java override.
   */
  public static void SwigDirector_IFocusModeChangedListenerProxy_focusModeChanged(IFocusModeChangedListenerProxy self, long jarg1) {
    self.focusModeChanged(new FocusModeChangedEventProxy(jarg1, false));
  }
  /**
   * Dispatches focus-state changes. swig_module_init finds this method by its exact name and
   * signature, so its declaration must not change.
   */
  public static void SwigDirector_IFocusStateChangedListenerProxy_focusStateChanged(IFocusStateChangedListenerProxy self, long jarg1) {
    self.focusStateChanged(new FocusStateChangedEventProxy(jarg1, false));
  }
  /**
   * Delivers each streaming update to the Java listener. The image capture inside the event
   * remains native memory, reached through VideoStreamingUpdateEventProxy_getImageCapture.
   */
  public static void SwigDirector_IVideoStreamingUpdateListenerProxy_videoStreamingUpdate(IVideoStreamingUpdateListenerProxy self, long jarg1) {
    self.videoStreamingUpdate(new VideoStreamingUpdateEventProxy(jarg1, false));
  }
  /**
   * Carries a panorama state change to Java, wrapping the native event without taking ownership
   * before calling the listener.
   */
  public static void SwigDirector_IPanoramaStateListenerProxy_onPanoramaStateChange(IPanoramaStateListenerProxy self, long jarg1) {
    self.onPanoramaStateChange(new PanoramaStateUpdateEventProxy(jarg1, false));
  }
  /**
   * Carries a panorama status change, whose estimate is read through the event's getEstimate
   * address rather than copied into Java.
   */
  public static void SwigDirector_IPanoramaStatusListenerProxy_onPanoramaStatusChange(IPanoramaStatusListenerProxy self, long jarg1) {
    self.onPanoramaStatusChange(new PanoramaStatusUpdateEventProxy(jarg1, false));
  }
  /**
   * Delivers one panorama image update, with the capture and its image index reachable through the
   * non-owning event wrapper.
   */
  public static void SwigDirector_IPanoramaImageListenerProxy_onPanoramaUpdate(IPanoramaImageListenerProxy self, long jarg1) {
    self.onPanoramaUpdate(new PanoramaUpdateEventProxy(jarg1, false));
  }
  public final static native void delete_VideoStreamingUpdateEventProxy(long jarg1);
  /**
   * Lets Java build a streaming event around an image-capture address. The capture proxy keeps
   * that capture reachable only during construction.
   */
  public final static native long new_VideoStreamingUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long VideoStreamingUpdateEventProxy_getImageCapture(long jarg1, VideoStreamingUpdateEventProxy jarg1_);
  /**
   * Frame-rate enum values are fetched from native code one constant at a time, so the Java enum's
   * numbers come from the native definitions.
   */
  public final static native int FR_Fps05_get();
  public final static native int FR_Fps01_get();
  public final static native int FR_Fps25_get();
  public final static native int FR_Fps03_get();
  public final static native int FR_Fps30_get();
  public final static native int FR_Fps20_get();
  public final static native int FR_Fps15_get();
  public final static native int FR_Fps10_get();
  public final static native void delete_ICameraFeatureFocusProxy(long jarg1);
  public final static native long ICameraFeatureFocusProxy_SWIGUpcast(long jarg1);
  /**
   * Focus control offers a distance-based path, focusToDistance with getCurrentFocusDistance, and
   * a step-based path, set and get position step with min and max. It also offers a mode that is
   * tested, listed, read and set by int code.
   */
  public final static native boolean ICameraFeatureFocusProxy_isFocusModeSupported(long jarg1, ICameraFeatureFocusProxy jarg1_, int jarg2);
  public final static native void ICameraFeatureFocusProxy_addFocusModeChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusModeChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureFocusProxy_addFocusChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusChangedListenerProxy jarg2_);
  /**
   * The distance goes to native code as a double without any Java-side range check. Its unit is
   * not stated here.
   */
  public final static native void ICameraFeatureFocusProxy_focusToDistance(long jarg1, ICameraFeatureFocusProxy jarg1_, double jarg2);
  public final static native double ICameraFeatureFocusProxy_getCurrentFocusDistance(long jarg1, ICameraFeatureFocusProxy jarg1_);
  /**
   * Minimum and maximum position steps bound the stepped focus range. setPositionStep does not
   * check against them in Java, so with a range of, say, 0 to 100, sending 150 reaches native code
   * unchanged.
   */
  public final static native int ICameraFeatureFocusProxy_getPositionStep(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native int ICameraFeatureFocusProxy_getMaximumPositionStep(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native int ICameraFeatureFocusProxy_getMinimumPositionStep(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native int ICameraFeatureFocusProxy_getFocusMode(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native void ICameraFeatureFocusProxy_setPositionStep(long jarg1, ICameraFeatureFocusProxy jarg1_, int jarg2);
  public final static native long ICameraFeatureFocusProxy_listSupportedFocusModes(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native void ICameraFeatureFocusProxy_removeFocusModeChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusModeChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureFocusProxy_removeFocusChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureFocusProxy_setFocusMode(long jarg1, ICameraFeatureFocusProxy jarg1_, int jarg2);
  /**
   * Returns the current focus state as an int code. The state listeners added and removed below
   * are told of changes through the focus-state director callback.
   */
  public final static native int ICameraFeatureFocusProxy_getCurrentFocusState(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native void ICameraFeatureFocusProxy_addFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureFocusProxy_removeFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);

  /**
   * Private, so it can be reached only from the static initializer, which guarantees it runs once,
   * before any other call.
   */
  private final static native void swig_module_init();
}
