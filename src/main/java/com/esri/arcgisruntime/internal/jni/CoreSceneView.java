/*
 * Wraps a native scene view, held as a handle inherited from CoreGeoView, and forwards each
 * getter, setter and gesture update to a static native method keyed by that handle. Wrapper
 * arguments become handles, with 0 for null, and enums become their int values. Native results
 * come back through the matching fromHandle or fromValue. A total-memory listener is kept only
 * through a weak reference, and its native registration is tracked by a handle. Dispose or
 * finalize runs release once, which tears down both memory callbacks; dispose then hands over to
 * the superclass dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneView extends CoreGeoView
{
   /**
    * Flips from false to true only once, inside release, so callback teardown happens at most once
    * whichever of dispose or finalize gets there first.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   /**
    * Native handle of the registered total-memory callback; 0 means nothing is registered, and
    * destroyTotalMemoryCallback checks this before it calls into native code.
    */
   private long mTotalMemoryCallbackHandle;
   /**
    * Held weakly so this view does not keep the listener alive; once the listener is collected,
    * onTotalMemory finds null and does nothing.
    */
   private WeakReference<CancelCallback> mTotalMemoryCallbackListener;
   /**
    * Follows the same rule as the total-memory handle: 0 means none, and it is checked by
    * destroyUsedMemoryCallback.
    */
   private long mUsedMemoryCallbackHandle;
   /**
    * Read weakly by onUsedMemory; while it is null or cleared, that callback is a no-op.
    */
   private WeakReference<EventListener2> mUsedMemoryCallbackListener;
  
  /**
   * Each destroy step is a no-op when its handle is already 0, so calling this with nothing
   * registered does no native work.
   */
  private void clearCallbacks()
  {
    destroyTotalMemoryCallback();
    destroyUsedMemoryCallback();
  }



  /**
   * Every native method takes this view's handle first; object arguments travel as handles and
   * enum arguments as ints.
   */
  private static native long nativeCreate(int paramInt1, int paramInt2, float paramFloat, int paramInt3);
  private static native long nativeGetAmbientLightColor(long paramLong);
  private static native long nativeGetAnalysisOverlays(long paramLong);
  private static native int nativeGetAtmosphereEffect(long paramLong);
  private static native long nativeGetCameraController(long paramLong);
  private static native long nativeGetCurrentViewpointCamera(long paramLong);
  private static native double nativeGetFieldOfView(long paramLong);
  private static native double nativeGetFieldOfViewDistortionRatio(long paramLong);
  private static native long nativeGetImageOverlays(long paramLong);
  private static native int nativeGetSpaceEffect(long paramLong);
  private static native int nativeGetSunLighting(long paramLong);
  private static native long nativeGetSunTime(long paramLong);
  private static native void nativeInteractionActivateFlick(long paramLong);
  private static native void nativeInteractionSetOrigin(long paramLong, double[] paramArrayOfDouble);
  private static native void nativeInteractionUpdatePanOrigin(long paramLong, double paramDouble1, double paramDouble2);
  private static native void nativeInteractionUpdateRotateAroundOrigin(long paramLong, double paramDouble1, double paramDouble2);
  private static native void nativeInteractionUpdateZoomToOrigin(long paramLong, double paramDouble);
  private static native long nativeLocationToScreen(long paramLong1, long paramLong2);
  private static native long nativeScreenToBaseSurface(long paramLong, double[] paramArrayOfDouble);
  private static native long nativeScreenToLocationAsync(long paramLong, double[] paramArrayOfDouble);
  private static native void nativeSetAmbientLightColor(long paramLong1, long paramLong2);
  private static native void nativeSetAtmosphereEffect(long paramLong, int paramInt);
  private static native void nativeSetCameraController(long paramLong1, long paramLong2);
  private static native void nativeSetFieldOfView(long paramLong, double paramDouble);
  private static native void nativeSetFieldOfViewAndDistortionRatio(long paramLong, double paramDouble1, double paramDouble2);
  private static native void nativeSetFieldOfViewFromLensIntrinsics(long paramLong, float paramFloat1, float paramFloat2,float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6, int paramInt);
  private static native void nativeSetScene(long paramLong1, long paramLong2);
  private static native void nativeSetSpaceEffect(long paramLong, int paramInt);
  private static native void nativeSetSunLighting(long paramLong, int paramInt);
  private static native void nativeSetSunTime(long paramLong1, long paramLong2);
  private static native void nativeSetTotalMemory(long paramLong1, long paramLong2);
  private static native long nativeSetTotalMemoryCallback(long paramLong, Object paramObject);
  private static native void nativeSetViewpointCamera(long paramLong1, long paramLong2);
  private static native long nativeSetViewpointCameraAsync(long paramLong1, long paramLong2);
  private static native long nativeSetViewpointCameraWithDurationAsync(long paramLong1, long paramLong2, float paramFloat);
  private static native void nativeDestroySceneViewTotalMemoryCallback(long paramLong1, long paramLong2);
  private static native void nativeDestroySceneViewUsedMemoryCallback(long paramLong1, long paramLong2);

  private CoreSceneView()
  {
  }
  
  /**
   * The usage enum is passed as its int value, so a null usage throws NullPointerException before
   * any native view is created.
   */
  public CoreSceneView(int width, int height, float scale, CoreGeoViewUsage usage)
  {
    this.handle = nativeCreate(width, height, scale, usage.getValue());
  }
  
  /**
   * A null color is not rejected in Java but sent as handle 0; the other setters that take wrapper
   * objects convert null the same way.
   */
  public void setAmbientLightColor(CoreColor color)
  {
    long colorHandle = 0;
    if (color != null)
      colorHandle = color.getHandle();
    nativeSetAmbientLightColor(getHandle(), colorHandle);
  }
  
  
  public CoreColor getAmbientLightColor()
  {
    return CoreColor.fromHandle(nativeGetAmbientLightColor(getHandle()));
  }
  
  public CoreVector getAnalysisOverlays()
  {
    return CoreVector.fromHandle(nativeGetAnalysisOverlays(getHandle()));
  }
  
  public AtmosphereEffect2 getAtmosphereEffect()
  {
    return AtmosphereEffect2.fromValue(nativeGetAtmosphereEffect(getHandle()));
  }
  
  public CoreCameraController getCameraController()
  {
    return CoreCameraController.fromHandle(nativeGetCameraController(getHandle()));
  }
  
  
  public CoreCamera getCurrentViewpointCamera()
  {
    return CoreCamera.fromHandle(nativeGetCurrentViewpointCamera(getHandle()));
  }
  
  
  public double getFieldOfView()
  {
    return nativeGetFieldOfView(getHandle());
  }
  
  
  public double getFieldOfViewDistortionRatio()
  {
    return nativeGetFieldOfViewDistortionRatio(getHandle());
  }
  
  public CoreVector getImageOverlays()
  {
    return CoreVector.fromHandle(nativeGetImageOverlays(getHandle()));
  }
  
  public SpaceEffect getSpaceEffect()
  {
    return SpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
  }
  
  
  public LightingMode getSunLighting()
  {
    return LightingMode.fromValue(nativeGetSunLighting(getHandle()));
  }
  
  
  public CoreDateTime getSunTime()
  {
    return CoreDateTime.fromHandle(nativeGetSunTime(getHandle()));
  }
  
  public void activateFlick()
  {
    nativeInteractionActivateFlick(getHandle());
  }
  
  /**
   * The screen point goes to native code as a raw double array, with no length or null check made
   * here; no gesture state is kept in Java.
   */
  public void setInteractionOrigin(double[] screenPoint)
  {
    nativeInteractionSetOrigin(getHandle(), screenPoint);
  }
  
  public void updatePanOrigin(double screenPointX, double screenPointY)
  {
    nativeInteractionUpdatePanOrigin(getHandle(), screenPointX, screenPointY);
  }
  
  public void updateRotateAroundOrigin(double deltaZ, double deltaHeading)
  {
    nativeInteractionUpdateRotateAroundOrigin(getHandle(), deltaZ, deltaHeading);
  }
  
  public void updateZoomToOrigin(double deltaDistance)
  {
    nativeInteractionUpdateZoomToOrigin(getHandle(), deltaDistance);
  }
  
  /**
   * A null location is sent as handle 0, and the native result is wrapped by
   * CoreLocationToScreenResult.fromHandle.
   */
  public CoreLocationToScreenResult locationToScreen(CorePoint location)
  {
    long locationPtr = 0;
    if (location != null)
      locationPtr = location.getHandle();
    return CoreLocationToScreenResult.fromHandle(nativeLocationToScreen(getHandle(), locationPtr));
  }
  

  public CorePoint screenToBaseSurface(double[] screenPoint)
  {
    return CorePoint.fromHandle(nativeScreenToBaseSurface(getHandle(), screenPoint));
  }
  
  /**
   * Returns a task wrapper at once, and the located point arrives later through it;
   * screenToBaseSurface, by contrast, returns its point synchronously.
   */
  public CoreTask screenToLocationAsync(double[] screenPoint)
  {
    return CoreTask.fromHandle(nativeScreenToLocationAsync(getHandle(), screenPoint));
  }
  
  /**
   * Calls getValue on the argument, so a null effect throws NullPointerException; the same holds
   * for setSpaceEffect and setSunLighting.
   */
  public void setAtmosphereEffect(AtmosphereEffect2 atmosphereEffect)
  {
    nativeSetAtmosphereEffect(getHandle(), atmosphereEffect.getValue());
  }
  
  public void setCameraController(CoreCameraController cameraController)
  {
    long cameraControllerHandle = 0;
    if (cameraController != null)
      cameraControllerHandle = cameraController.getHandle();
    nativeSetCameraController(getHandle(), cameraControllerHandle);
  }
  
  public void setFieldOfView(double fieldOfView)
  {
    nativeSetFieldOfView(getHandle(), fieldOfView);
  }
  
  public void setFieldOfViewAndDistortionRatio(double fieldOfView, double distortionRatio)
  {
    nativeSetFieldOfViewAndDistortionRatio(getHandle(), fieldOfView, distortionRatio);
  }
  
  /**
   * The six lens values are forwarded unchanged and only the orientation is converted to its int,
   * so a null orientation throws NullPointerException.
   */
  public void setFieldOfViewFromLensIntrinsics(float focalLengthX, float focalLengthY, float principalPointX, float principalPointY, float imageWidth, float imageHeight, InterfaceOrientation orientation)
  {
    nativeSetFieldOfViewFromLensIntrinsics(getHandle(), focalLengthX, focalLengthY, principalPointX, principalPointY, imageWidth, imageHeight, orientation.getValue());
  }
  
  public void setScene(CoreScene scene)
  {
    long sceneHandle = 0;
    if (scene != null)
      sceneHandle = scene.getHandle();
    nativeSetScene(getHandle(), sceneHandle);
  }
  
  public void setSpaceEffect(SpaceEffect spaceEffect)
  {
    nativeSetSpaceEffect(getHandle(), spaceEffect.getValue());
  }
  
  public void setSunLighting(LightingMode sunLighting)
  {
    nativeSetSunLighting(getHandle(), sunLighting.getValue());
  }
  
  public void setSunTime(CoreDateTime time)
  {
    long timePtr = 0;
    if (time != null)
      timePtr = time.getHandle();
    nativeSetSunTime(getHandle(), timePtr);
  }
  
  public void setTotalMemory(long totalMemory)
  {
    nativeSetTotalMemory(getHandle(), totalMemory);
  }
  

  /**
   * Null camera becomes handle 0; the change is reported through the returned CoreTask, while
   * setViewpointCamera below returns nothing.
   */
  public CoreTask setViewpointCameraAsync(CoreCamera camera)
  {
    long cameraHandle = 0;
    if (camera != null)
      cameraHandle = camera.getHandle();
    return CoreTask.fromHandle(nativeSetViewpointCameraAsync(getHandle(), cameraHandle));
  }
  
  public void setViewpointCamera(CoreCamera camera)
  {
    long cameraHandle = 0;
    if (camera != null)
      cameraHandle = camera.getHandle();
    nativeSetViewpointCamera(getHandle(), cameraHandle);
  }
  
  /**
   * The duration is forwarded as a float alongside the camera handle, with no range check in Java.
   */
  public CoreTask setViewpointCameraWithDurationAsync(CoreCamera camera, float duration)
  {
    long cameraHandle = 0;
    if (camera != null)
      cameraHandle = camera.getHandle();
    return CoreTask.fromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), cameraHandle, duration));
  }
  
  /**
   * Release must run before the superclass dispose so that the callbacks are destroyed using
   * this.handle as it stands at that point.
   */
  @Override
  public void dispose()
  {
    
	// The finally makes the superclass dispose run even if release throws.
	try
    {
      release();
    }
    finally
    {
      super.dispose();
    }
  }
  
  /**
   * Unregisters using both the view handle and the callback handle, then zeroes the handle and
   * drops the listener, so a second call does nothing.
   */
  private void destroyTotalMemoryCallback()
  {
    if (this.mTotalMemoryCallbackHandle != 0L)
    {
      nativeDestroySceneViewTotalMemoryCallback(this.handle, this.mTotalMemoryCallbackHandle);
      this.mTotalMemoryCallbackHandle = 0L;
      this.mTotalMemoryCallbackListener = null;
    }
  }
  
  private void destroyUsedMemoryCallback()
  {
    if (this.mUsedMemoryCallbackHandle != 0L)
    {
      nativeDestroySceneViewUsedMemoryCallback(this.handle, this.mUsedMemoryCallbackHandle);
      this.mUsedMemoryCallbackHandle = 0L;
      this.mUsedMemoryCallbackListener = null;
    }
  }
  
  private void release()
  {
    // compareAndSet succeeds only for the first caller, so dispose followed by finalize clears the
    // callbacks once.
    if (this.mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
    }
  }
  
  /**
   * Exceptions from release are printed rather than thrown, and super.finalize runs in every case.
   */
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      release();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreSceneView.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  

  /**
   * Any earlier registration is destroyed first, so each view holds at most one native
   * total-memory callback, and passing null only unregisters. The native side is handed this view
   * itself, while the listener stays reachable only through the weak reference.
   */
  public void setTotalMemoryCallback(CancelCallback callback)
  {
    destroyTotalMemoryCallback();
    if (callback != null)
    {
      this.mTotalMemoryCallbackListener = new WeakReference(callback);
      this.mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(this.handle, this);
    }
  }
  

  /**
   * Forwards to the listener's onCancelled only when it is still reachable; with no registration
   * or a cleared reference this does nothing.
   */
  public void onTotalMemory()
  {
    CancelCallback listener = null;
    if (this.mTotalMemoryCallbackListener != null) {
      listener = (CancelCallback)this.mTotalMemoryCallbackListener.get();
    }
    if (listener != null) {
      listener.onCancelled();
    }
  }
  

  /**
   * Forwards to the listener's onEvent when the weak reference is set and still holds it;
   * otherwise it returns quietly.
   */
  public void onUsedMemory()
  {
    EventListener2 listener = null;
    if (this.mUsedMemoryCallbackListener != null) {
      listener = (EventListener2)this.mUsedMemoryCallbackListener.get();
    }
    if (listener != null) {
      listener.onEvent();
    }
  }
}
