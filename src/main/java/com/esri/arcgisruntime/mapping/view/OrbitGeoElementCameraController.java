package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.mapping.view.CameraListenerRegistry;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewBase;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A camera controller that uses a target {@link com.esri.arcgisruntime.mapping.GeoElement} and the map as a globe to
 * move the camera around the globe in space.
 */
public final class OrbitGeoElementCameraController extends CameraController {

  /**
   * The wrapped core controller; every getter and setter forwards to it, so it holds the only
   * authoritative state apart from the cached target.
   */
  private final CoreOrbitGeoElementCameraController mCoreOrbitGeoElementCameraController;
  /**
   * Registry of public listeners; it is fed by the core change listeners installed in the private
   * constructor.
   */
  private final CameraListenerRegistry<OrbitGeoElementCameraController> mProperties;
  /**
   * Set by the public constructor, or filled lazily from the core controller by
   * getTargetGeoElement when the instance came from createFromInternal.
   */
  private GeoElement mTargetGeoElement;

  /**
   * Creates an instance of OrbitGeoElementCameraController with the the given {@code targetGeoElement}.
   *
   * @param targetGeoElement the GeoElement that will be the center and focus of the OrbitGeoElementCameraController
   * @param cameraDistance   the current distance from camera to target
   * @throws IllegalArgumentException if {@code targetGeoElement} is null
   * @throws IllegalArgumentException if {@code cameraDistance} is Not a Number (NaN) or Infinite
   */
  public OrbitGeoElementCameraController(GeoElement targetGeoElement, double cameraDistance) {
    // The core controller is built and the arguments checked before the private constructor runs,
    // because this(...) must be the first statement; a null target or non-finite distance throws
    // before any listener is wired.
    this(createCoreController(targetGeoElement, cameraDistance));
    // Caching the caller's instance means getTargetGeoElement returns the same object that was
    // passed in, rather than a new wrapper from the core element.
    mTargetGeoElement = targetGeoElement;
  }

  @Override
  public CoreOrbitGeoElementCameraController getInternal() {
    return mCoreOrbitGeoElementCameraController;
  }

  /**
   * Shared by the public constructor and createFromInternal; the target field stays null here and
   * is resolved on first request.
   */
  private OrbitGeoElementCameraController(CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
    super(coreOrbitGeoElementCameraController);
    mCoreOrbitGeoElementCameraController = coreOrbitGeoElementCameraController;
    // The registry must exist before the core listeners are set below, since those listeners are
    // taken from it.
    mProperties = new CameraListenerRegistry<>(this);

    // forward property changes of the core controller to the registry
    mCoreOrbitGeoElementCameraController.setCameraDistanceChangedListener(mProperties.getCoreDistanceChangedCallback());
    // Heading and pitch changes are forwarded the same way, so each public add/remove pair works
    // only through this wiring.
    mCoreOrbitGeoElementCameraController.setCameraHeadingOffsetChangedListener(mProperties.getCoreHeadingOffsetChangedCallback());
    mCoreOrbitGeoElementCameraController.setCameraPitchOffsetChangedListener(mProperties.getCorePitchOffsetChangedCallback());
  }

  /**
   * Validates before creating the core object, so an invalid argument never leaves a half-built
   * core controller.
   */
  private static CoreOrbitGeoElementCameraController createCoreController(GeoElement targetGeoElement, double cameraDistance) {
    ArgumentChecks.checkNotNull(targetGeoElement, "targetGeoElement");
    // Rejects NaN and both infinities; a finite negative or zero distance passes this check.
    ArgumentChecks.checkFinite(cameraDistance, "cameraDistance");
    // The public GeoElement is converted to its internal element; the core controller works only
    // with that form.
    return new CoreOrbitGeoElementCameraController(ElementFactory.toElement(targetGeoElement), cameraDistance);
  }

  /**
   * Create a OrbitGeoElementCameraController from an existing CoreOrbitGeoElementCameraController.
   *
   * @param coreOrbitGeoElementCameraController the internal version to convert into a OrbitGeoElementCameraController
   * @return public OrbitGeoElementCameraController equivalent.
   */
  public static OrbitGeoElementCameraController createFromInternal(
      CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
    // A null core controller maps to a null result instead of a wrapper around nothing.
    if (coreOrbitGeoElementCameraController != null) {
      return new OrbitGeoElementCameraController(coreOrbitGeoElementCameraController);
    }
    return null;
  }

  /**
   * Add a listener to be notified when the viewpoint camera distance changes.
   *
   * @param listener the listener to be notified
   * @throws IllegalArgumentException if listener is null
   * @see #removeCameraDistanceChangedListener(CameraDistanceChangedListener)
   */
  public void addCameraDistanceChangedListener(CameraDistanceChangedListener<OrbitGeoElementCameraController> listener) {
    mProperties.addDistanceChangedListener(listener);
  }

  /**
   * Add a listener to be notified when the viewpoint camera heading offset changes.
   *
   * @param listener to be notified
   * @throws IllegalArgumentException if listener is null
   * @see #removeCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener)
   */
  public void addCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> listener) {
    mProperties.addHeadingOffsetChangedListener(listener);
  }

  /**
   * Add a listener to be notified when the viewpoint camera pitch offset changes.
   *
   * @param listener to be notified
   * @throws IllegalArgumentException if listener is null
   * @see #removeCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener)
   */
  public void addCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> listener) {
    mProperties.addPitchOffsetChangedListener(listener);
  }

  /**
   * Gets the distance between the camera and the geoelement's longitude, latitude and altitude.
   */
  public double getCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getCameraDistance();
  }

  /**
   * Gets the offset angle about the z-axis of the position of the camera from an imaginary point directly north of the
   * {@code getTargetGeoElement()} on a projected plane (in degrees):
   *
   * <ul>
   * <li>0 indicates north, 90 indicates west, 270 indicates east</li>
   * <li>Values range between -180 inclusive and 180 exclusive</li>
   * <li>Angle increases in a counter-clockwise direction</li>
   * </ul>
   */
  public double getCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getCameraHeadingOffset();
  }

  /**
   * Gets the offset angle about the local north-west axis of the camera from an imaginary horizontal:
   *
   * <ul>
   * <li>90 indicates up</li>
   * <li>0 indicates parallel to the horizontal</li>
   * <li>-90 indicates down</li>
   * </ul>
   */
  public double getCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getCameraPitchOffset();
  }

  /**
   * Get the maximum camera distance property.
   */
  public double getMaxCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraDistance();
  }

  /**
   * Get the maximum camera heading offset property.
   *
   * @return the heading offset
   */
  public double getMaxCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraHeadingOffset();
  }

  /**
   * Get the maximum camera pitch offset property.
   *
   * @return the pitch offset
   */
  public double getMaxCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getMaxCameraPitchOffset();
  }

  /**
   * Get the minimum camera distance property.
   */
  public double getMinCameraDistance() {
    return mCoreOrbitGeoElementCameraController.getMinCameraDistance();
  }

  /**
   * Get the minimum camera heading offset property.
   *
   * @return the heading offset
   */
  public double getMinCameraHeadingOffset() {
    return mCoreOrbitGeoElementCameraController.getMinCameraHeadingOffset();
  }

  /**
   * Get the minimum camera pitch offset property.
   *
   * @return the pitch offset
   */
  public double getMinCameraPitchOffset() {
    return mCoreOrbitGeoElementCameraController.getMinCameraPitchOffset();
  }

  /**
   * Retrieves the {@code GeoElement} which the view is centered on and using as the focus.
   */
  public GeoElement getTargetGeoElement() {
    // Lazy fill for instances made by createFromInternal; once set, the cached element is returned
    // on every later call without asking the core controller again.
    if (mTargetGeoElement == null) {
      // The cast assumes the element coming back from the core target converts to a GeoElement;
      // anything else throws ClassCastException.
      mTargetGeoElement = (GeoElement) ElementFactory.fromInternal(mCoreOrbitGeoElementCameraController.getTargetElement());
    }
    return mTargetGeoElement;
  }

  /**
   * Gets the offset of the TargetGeoElement in this camera controller's coordinate system along the x-axis.
   */
  public double getTargetOffsetX() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetX();
  }

  /**
   * Gets the offset of the TargetGeoElement in this camera controller's coordinate system along the y-axis.
   */
  public double getTargetOffsetY() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetY();
  }

  /**
   * Gets the offset of the TargetGeoElement in this camera controller's coordinate system along the z-axis.
   */
  public double getTargetOffsetZ() {
    return mCoreOrbitGeoElementCameraController.getTargetOffsetZ();
  }

  /**
   * Gets a factor which determines the vertical placement of the TargetGeoElement on the screen.
   *
   * @return a float between 0 and 1 inclusive.
   */
  public float getTargetVerticalScreenFactor() {
    return mCoreOrbitGeoElementCameraController.getTargetVerticalScreenFactor();
  }

  /**
   * Returns true if the heading of the camera will automatically adjust to keep the travel direction of the geo
   * element pointing up on the screen.
   */
  public boolean isAutoHeadingEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoHeadingEnabled();
  }

  /**
   * Returns true if the pitch of the camera will automatically adjust as the elevation of the target changes.
   */
  public boolean isAutoPitchEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoPitchEnabled();
  }

  /**
   * Returns true if the camera will automatically adjust roll as the pitch of the camera changes.
   */
  public boolean isAutoRollEnabled() {
    return mCoreOrbitGeoElementCameraController.getIsAutoRollEnabled();
  }

  /**
   * Returns whether or not camera distance is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraDistanceInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraDistanceInteractive();
  }

  /**
   * Returns whether or not camera heading offset is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraHeadingOffsetInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraHeadingOffsetInteractive();
  }

  /**
   * Returns whether or not camera pitch offset is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraPitchOffsetInteractive() {
    return mCoreOrbitGeoElementCameraController.getIsCameraPitchOffsetInteractive();
  }

  /**
   * Moves the camera based on the given delta values.
   *
   * @param deltaX     the value to be added to the x-value of the camera
   * @param deltaY     the value to be added to the y-value of the camera
   * @param deltaZ     the value to be added to the z-value of the camera
   * @param speedLimit the maximum rate of movement
   * @return a ListenableFuture which will be fulfilled when animation is complete
   */
  public ListenableFuture<Boolean> moveCameraAsync(double deltaX, double deltaY, double deltaZ, float speedLimit) {
    // The core future is wrapped so callers get a public ListenableFuture; the Boolean arrives
    // when the animation ends.
    return new GeoViewBase.BooleanFuture(mCoreOrbitGeoElementCameraController.moveCameraAsync(deltaX, deltaY, deltaZ, speedLimit));
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitGeoElementCameraController> listener) {
    return mProperties.removeDistanceChangedListener(listener);
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> listener) {
    return mProperties.removeHeadingOffsetChangedListener(listener);
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> listener) {
    return mProperties.removePitchOffsetChangedListener(listener);
  }

  /**
   * Specifies whether the heading of the camera will automatically adjust to keep the travel direction of the geo
   * element pointing up on the screen.
   *
   * @param autoHeadingEnabled true to enable automatic adjustment of heading
   */
  public void setAutoHeadingEnabled(boolean autoHeadingEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoHeadingEnabled(autoHeadingEnabled);
  }

  /**
   * Specifies whether the pitch of the camera will automatically adjust as the elevation of the target changes.
   *
   * @param autoPitchEnabled true to enable automatic adjustment of pitch
   */
  public void setAutoPitchEnabled(boolean autoPitchEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoPitchEnabled(autoPitchEnabled);
  }

  /**
   * Specifies whether the camera will automatically adjust roll as the pitch of the camera changes.
   * @param autoRollEnabled true to enable automatic adjustment of roll
   */
  public void setAutoRollEnabled(boolean autoRollEnabled) {
    mCoreOrbitGeoElementCameraController.setIsAutoRollEnabled(autoRollEnabled);
  }

  /**
   * Sets the distance between the camera and the geoelement's longitude, latitude and altitude.
   *
   * @param distance the distance value to assign
   * @throws IllegalArgumentException if the value is Not a Number (NaN) or Infinite
   * @see #getCameraDistance()
   */
  public void setCameraDistance(double distance) {
    // Only NaN and infinity are rejected here; range limits are left to the core controller.
    ArgumentChecks.checkFinite(distance, "distance");
    mCoreOrbitGeoElementCameraController.setCameraDistance(distance);
  }

  /**
   * Sets whether camera distance is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraDistanceInteractive true if camera distance should be touch responsive
   * @see #isCameraDistanceInteractive()
   */
  public void setCameraDistanceInteractive(boolean cameraDistanceInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraDistanceInteractive(cameraDistanceInteractive);
  }

  /**
   * Sets the offset angle about the z-axis of the position of the camera from an imaginary point directly north of the
   * {@code getTargetGeoElement()} on a projected plane. See {@code getCameraHeadingOffset()} for more information.
   *
   * @param cameraHeadingOffset the camera heading offset value
   * @see #getCameraHeadingOffset()
   */
  public void setCameraHeadingOffset(double cameraHeadingOffset) {
    mCoreOrbitGeoElementCameraController.setCameraHeadingOffset(cameraHeadingOffset);
  }

  /**
   * Sets whether camera heading offset is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraHeadingOffsetInteractive true if heading offset should be touch responsive
   * @see #isCameraHeadingOffsetInteractive()
   */
  public void setCameraHeadingOffsetInteractive(boolean cameraHeadingOffsetInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraHeadingOffsetInteractive(cameraHeadingOffsetInteractive);
  }

  /**
   * Sets the offset angle about the local north-west axis of the camera from an imaginary horizontal
   *
   * @param cameraPitchOffset the camera pitch offset
   * @see #getCameraPitchOffset()
   */
  public void setCameraPitchOffset(double cameraPitchOffset) {
    mCoreOrbitGeoElementCameraController.setCameraPitchOffset(cameraPitchOffset);
  }

  /**
   * Sets whether camera pitch offset is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraPitchOffsetInteractive true if pitch offset should be touch responsive
   * @see #isCameraPitchOffsetInteractive()
   */
  public void setCameraPitchOffsetInteractive(boolean cameraPitchOffsetInteractive) {
    mCoreOrbitGeoElementCameraController.setIsCameraPitchOffsetInteractive(cameraPitchOffsetInteractive);
  }

  /**
   * Sets the maximum camera distance property.
   *
   * @param maxCameraDistance the distance to use
   * @throws IllegalArgumentException if {@code maxCameraDistance} is Not a Number (NaN)
   */
  public void setMaxCameraDistance(double maxCameraDistance) {
    // Unlike setCameraDistance, only NaN is rejected, so an infinite maximum is accepted.
    ArgumentChecks.checkNotNaN(maxCameraDistance, "maxDistance");
    mCoreOrbitGeoElementCameraController.setMaxCameraDistance(maxCameraDistance);
  }

  /**
   * Sets the maximum camera heading offset property.
   *
   * @param maxCameraHeadingOffset the heading offset to assign
   */
  public void setMaxCameraHeadingOffset(double maxCameraHeadingOffset) {
    mCoreOrbitGeoElementCameraController.setMaxCameraHeadingOffset(maxCameraHeadingOffset);
  }

  /**
   * Sets the maximum camera pitch offset property.
   *
   * @param maxCameraPitchOffset the pitch offset to assign
   */
  public void setMaxCameraPitchOffset(double maxCameraPitchOffset) {
    mCoreOrbitGeoElementCameraController.setMaxCameraPitchOffset(maxCameraPitchOffset);
  }

  /**
   * Sets the minimum camera distance property.
   *
   * @param minCameraDistance the distance to use
   * @throws IllegalArgumentException if {@code minCameraDistance} is Not a Number (NaN)
   */
  public void setMinCameraDistance(double minCameraDistance) {
    // As with the maximum, only NaN is rejected, so infinity passes through.
    ArgumentChecks.checkNotNaN(minCameraDistance, "minDistance");
    mCoreOrbitGeoElementCameraController.setMinCameraDistance(minCameraDistance);
  }

  /**
   * Sets the minimum camera heading offset property.
   *
   * @param minCameraHeadingOffset the heading offset to assign
   */
  public void setMinCameraHeadingOffset(double minCameraHeadingOffset) {
    mCoreOrbitGeoElementCameraController.setMinCameraHeadingOffset(minCameraHeadingOffset);
  }

  /**
   * Sets the minimum camera pitch offset property.
   *
   * @param minCameraPitchOffset the pitch offset to assign
   */
  public void setMinCameraPitchOffset(double minCameraPitchOffset) {
    mCoreOrbitGeoElementCameraController.setMinCameraPitchOffset(minCameraPitchOffset);
  }

  /**
   * Sets the offset of the TargetGeoElement in this camera controller's coordinate system along the x-axis.
   *
   * @param targetOffsetX the target offset value along x-axis
   * @see #getTargetOffsetX()
   */
  public void setTargetOffsetX(double targetOffsetX) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetX(targetOffsetX);
  }

  /**
   * Sets the offset of the TargetGeoElement in this camera controller's coordinate system along the y-axis.
   *
   * @param targetOffsetY the target offset value along y-axis
   * @see #getTargetOffsetY()
   */
  public void setTargetOffsetY(double targetOffsetY) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetY(targetOffsetY);
  }

  /**
   * Sets the offset of the TargetGeoElement in this camera controller's coordinate system along the z-axis.
   *
   * @param targetOffsetZ the target offset value along z-axis
   * @see #getTargetOffsetZ()
   */
  public void setTargetOffsetZ(double targetOffsetZ) {
    mCoreOrbitGeoElementCameraController.setTargetOffsetZ(targetOffsetZ);
  }

  /**
   * Sets asynchronously the x, y and z components for the vector offset of the target.
   *
   * @param x      x-component for the vector offset
   * @param y      y-component for the vector offset
   * @param z      z-component for the vector offset
   * @param speed2 speed for animating the camera to target offsets
   * @return {@link ListenableFuture} when it returns, the offsets will become the specified values.
   */
  public ListenableFuture<Boolean> setTargetOffsetsAsync(double x, double y, double z, float speed2) {
    // Same wrapping as moveCameraAsync; the offsets hold the new values once the future completes.
    return new GeoViewBase.BooleanFuture(mCoreOrbitGeoElementCameraController.setTargetOffsetsAsync(x, y, z, speed2));
  }

  /**
   * Sets the the fractional vertical placement of the TargetGeoElement from bottom to top of the screen.
   *
   * <p>The value should be between 0 (bottom of screen) and 1 (top of screen).
   * @param targetVerticalScreenFactor the vertical placement of the target on the screen.
   * @throws IllegalArgumentException if {@code targetVerticalScreenFactor} is below 0 or above 1.
   */
  public void setTargetVerticalScreenFactor(float targetVerticalScreenFactor) {
    // The range is inclusive at both ends, so 0 and 1 are accepted; a NaN factor also reaches this
    // check.
    ArgumentChecks.checkInRange(targetVerticalScreenFactor, "verticalFactor", 0.0, 1.0);
    mCoreOrbitGeoElementCameraController.setTargetVerticalScreenFactor(targetVerticalScreenFactor);
  }
}
