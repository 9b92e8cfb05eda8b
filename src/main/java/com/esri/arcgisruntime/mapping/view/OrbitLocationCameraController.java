package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.mapping.view.CameraListenerRegistry;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewBase;

/**
 * A camera controller that uses a target location (anchor point) and the map as a globe to move the camera around the
 * globe in space.
 */
public final class OrbitLocationCameraController extends CameraController {

  /**
   * The wrapped core controller; all camera state apart from the cached target is read from and
   * written to it.
   */
  private final CoreOrbitLocationCameraController mCoreOrbitLocationCameraController;
  private final CameraListenerRegistry<OrbitLocationCameraController> mProperties;
  /**
   * Null when built by createFromInternal; getTargetLocation fills it lazily.
   */
  private Point mTargetLocation;

  /**
   * Creates an orbit camera controller with the the given {@code targetLocation} and {@code distance}.
   *
   * @param targetLocation the location that will be the center and focus of the orbit camera controller
   * @param distance       the current distance from camera to target
   * @throws IllegalArgumentException if {@code targetLocation} is {@code null}
   * @throws IllegalArgumentException if {@code distance} is Not a Number (NaN) or Infinite
   */
  public OrbitLocationCameraController(Point targetLocation, double distance){
    // Validation happens in the static helper because this(...) must come first; the checks throw
    // before the listeners are wired.
    this(createCoreControllerByDistance(targetLocation, distance));
    // Keeps the caller's Point, so getTargetLocation returns that same instance.
    mTargetLocation = targetLocation;
  }

  private static CoreOrbitLocationCameraController createCoreControllerByDistance(Point targetLocation, double distance) {
    ArgumentChecks.checkNotNull(targetLocation, "targetLocation");
    // Rejects NaN and infinities only; a zero or negative distance reaches the core controller
    // unchecked.
    ArgumentChecks.checkFinite(distance, "cameraDistance");
    return new CoreOrbitLocationCameraController(targetLocation.getInternal(), distance);
  }

  @Override
  public CoreOrbitLocationCameraController getInternal() {
    return mCoreOrbitLocationCameraController;
  }

  /**
   * Creates an orbit camera controller with the given {@code targetLocation} and {@code initialCameraLocation}.
   * @param targetLocation the location that will be the center and focus of the orbit camera controller
   * @param initialCameraLocation the location that will be the location of the camera
   * @throws IllegalArgumentException if {@code targetLocation} or {@code initialCameraLocation} is {@code null}
   */
  public OrbitLocationCameraController(Point targetLocation, Point initialCameraLocation){
    // The second form fixes the camera by a location instead of a distance; both Points must be
    // non-null.
    this(createCoreControllerByLocation(targetLocation, initialCameraLocation));
    mTargetLocation = targetLocation;
  }

  private static CoreOrbitLocationCameraController createCoreControllerByLocation(Point targetLocation, Point initialCameraLocation) {
    ArgumentChecks.checkNotNull(targetLocation, "targetLocation");
    ArgumentChecks.checkNotNull(initialCameraLocation, "cameraLocation");
    // Both Points are passed in internal form; no distance check applies on this path.
    return new CoreOrbitLocationCameraController(targetLocation.getInternal(), initialCameraLocation.getInternal());
  }

  /**
   * Shared by both public constructors and createFromInternal; listener forwarding is always
   * installed here.
   */
  private OrbitLocationCameraController(CoreOrbitLocationCameraController coreOrbitLocationCameraController) {
    super(coreOrbitLocationCameraController);
    mCoreOrbitLocationCameraController = coreOrbitLocationCameraController;
    // Created before the core listeners below are set, because they come from this registry.
    mProperties = new CameraListenerRegistry<>(this);

    // forward property changes of the core controller to the registry
    mCoreOrbitLocationCameraController.setCameraDistanceChangedListener(mProperties.getCoreDistanceChangedCallback());
    mCoreOrbitLocationCameraController.setCameraHeadingOffsetChangedListener(mProperties.getCoreHeadingOffsetChangedCallback());
    mCoreOrbitLocationCameraController.setCameraPitchOffsetChangedListener(mProperties.getCorePitchOffsetChangedCallback());
  }

  /**
   * Create a OrbitLocationCameraController from an existing CoreOrbitLocationCameraController.
   * @param coreOrbitLocationCameraController the internal version to convert into a OrbitLocationCameraController
   * @return public OrbitLocationCameraController equivalent.
   */
  public static OrbitLocationCameraController createFromInternal(
      CoreOrbitLocationCameraController coreOrbitLocationCameraController){
    // A null core controller gives a null result instead of a wrapper.
    if (coreOrbitLocationCameraController != null){
      return new OrbitLocationCameraController(coreOrbitLocationCameraController);
    }
    return null;
  }

  /**
   * Add a listener to be notified when the orbit camera distance changes.
   *
   * @param listener to be notified
   * @throws IllegalArgumentException if {@code listener} is {@code null}
   * @see #removeCameraDistanceChangedListener(CameraDistanceChangedListener)
   */
  public void addCameraDistanceChangedListener(CameraDistanceChangedListener<OrbitLocationCameraController> listener){
    mProperties.addDistanceChangedListener(listener);
  }

  /**
   * Add a listener to be notified when the orbit camera heading offset changes.
   *
   * @param listener to be notified
   * @throws IllegalArgumentException if {@code listener} is {@code null}
   * @see #removeCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener)
   */
  public void addCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitLocationCameraController> listener) {
    mProperties.addHeadingOffsetChangedListener(listener);
  }

  /**
   * Add a listener to be notified when the orbit camera pitch offset changes.
   *
   * @param listener to be notified
   * @throws IllegalArgumentException if {@code listener} is {@code null}
   * @see #removeCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener)
   */
  public void addCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitLocationCameraController> listener) {
    mProperties.addPitchOffsetChangedListener(listener);
  }

  /**
   * Gets the distance between the camera and the {@code getTargetLocation()}.
   */
  public double getCameraDistance(){
    return mCoreOrbitLocationCameraController.getCameraDistance();
  }

  /**
   * Gets the offset angle about the z-axis of the position of the camera from an imaginary point
   * directly north of the target location on a projected plane (in degrees):
   *
   * <ul>
   * <li>0 indicates north, 90 indicates west, 270 indicates east</li>
   * <li>Values range between -180 inclusive and 180 exclusive</li>
   * <li>Angle increases in a counter-clockwise direction</li>
   * </ul>
   */
  public double getCameraHeadingOffset(){
    return mCoreOrbitLocationCameraController.getCameraHeadingOffset();
  }

  /**
   * Gets the offset angle about the local north-west axis of the camera from an
   * imaginary horizontal:
   *
   * <ul>
   * <li>90 indicates up</li>
   * <li>0 indicates parallel to the horizontal</li>
   * <li>-90 indicates down</li>
   * </ul>
   */
  public double getCameraPitchOffset(){
    return mCoreOrbitLocationCameraController.getCameraPitchOffset();
  }

  /**
   * Gets the maximum camera distance property.
   */
  public double getMaxCameraDistance(){
    return mCoreOrbitLocationCameraController.getMaxCameraDistance();
  }

  /**
   * Get the maximum camera heading offset property.
   *
   * @return the heading offset
   */
  public double getMaxCameraHeadingOffset(){
    return mCoreOrbitLocationCameraController.getMaxCameraHeadingOffset();
  }

  /**
   * Get the maximum camera pitch offset property.
   *
   * @return the pitch offset
   */
  public double getMaxCameraPitchOffset(){
    return mCoreOrbitLocationCameraController.getMaxCameraPitchOffset();
  }

  /**
   * Get the minimum camera distance property.
   */
  public double getMinCameraDistance(){
    return mCoreOrbitLocationCameraController.getMinCameraDistance();
  }

  /**
   * Get the minimum camera heading offset property.
   *
   * @return the heading offset
   */
  public double getMinCameraHeadingOffset(){
    return mCoreOrbitLocationCameraController.getMinCameraHeadingOffset();
  }

  /**
   * Get the minimum camera pitch offset property.
   *
   * @return the pitch offset
   */
  public double getMinCameraPitchOffset(){
    return mCoreOrbitLocationCameraController.getMinCameraPitchOffset();
  }

  /**
   * Returns the Geometry used as an anchor point which the view is centered and using as the focus.
   */
  public Point getTargetLocation() {
    // Once filled, the cached Point is returned on later calls without asking the core controller
    // again.
    if (mTargetLocation == null) {
      mTargetLocation = Point.createFromInternal(mCoreOrbitLocationCameraController.getTargetLocation());
    }
    return mTargetLocation;
  }

  /**
   * Returns whether or not camera distance is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraDistanceInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraDistanceInteractive();
  }

  /**
   * Returns whether or not camera heading offset is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraHeadingOffsetInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraHeadingOffsetInteractive();
  }

  /**
   * Returns whether or not camera pitch offset is interactive. If false, it will not be touch responsive.
   */
  public boolean isCameraPitchOffsetInteractive() {
    return mCoreOrbitLocationCameraController.getIsCameraPitchOffsetInteractive();
  }

  /**
   * Moves the camera based on the given delta values.
   *
   * @param deltaX     the value to be added to the x-value of the camera location
   * @param deltaY     the value to be added to the y-value of the camera location
   * @param deltaZ     the value to be added to the z-value of the camera location
   * @param speedLimit the maximum rate of movement
   * @return a ListenableFuture which will be fulfilled when animation is complete
   * @see #getCameraDistance()
   */
  public ListenableFuture<Boolean> moveCameraAsync(double deltaX, double deltaY, double deltaZ, float speedLimit) {
    // The core future is wrapped as a public ListenableFuture that completes when the animation
    // ends.
    return new GeoViewBase.BooleanFuture(mCoreOrbitLocationCameraController.moveCameraAsync(deltaX, deltaY, deltaZ, speedLimit));
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraDistanceChangedListener(
      CameraDistanceChangedListener<OrbitLocationCameraController> listener) {
    return mProperties.removeDistanceChangedListener(listener);
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraHeadingOffsetChangedListener(
      CameraHeadingOffsetChangedListener<OrbitLocationCameraController> listener) {
    return mProperties.removeHeadingOffsetChangedListener(listener);
  }

  /**
   * Removes the listener from the property.
   *
   * @param listener the listener to be removed
   * @return true if the listener was in the registry when called, false otherwise
   */
  public boolean removeCameraPitchOffsetChangedListener(
      CameraPitchOffsetChangedListener<OrbitLocationCameraController> listener) {
    return mProperties.removePitchOffsetChangedListener(listener);
  }

  /**
   * Sets the distance between the camera and the {@code getTargetLocation()}.
   *
   * @param distance the distance value to assign
   * @throws IllegalArgumentException if {@code distance} is Not a Number (NaN) or Infinite
   * @see #getCameraDistance()
   */
  public void setCameraDistance(double distance) {
    // Finite check only; bounds are left to the core controller.
    ArgumentChecks.checkFinite(distance, "distance");
    mCoreOrbitLocationCameraController.setCameraDistance(distance);
  }

  /**
   * Sets whether camera distance is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraDistanceInteractive true if camera distance should be touch responsive
   * @see #isCameraDistanceInteractive()
   */
  public void setCameraDistanceInteractive(boolean cameraDistanceInteractive) {
    mCoreOrbitLocationCameraController.setIsCameraDistanceInteractive(cameraDistanceInteractive);
  }

  /**
   * Sets the offset angle about the z-axis of the position of the camera from an
   * imaginary point directly north of the target location on a projected plane.
   *
   * See {@code getCameraHeadingOffset()} for more information.
   *
   * @param cameraHeadingOffset the camera heading offset value
   * @see #getCameraHeadingOffset()
   */
  public void setCameraHeadingOffset(double cameraHeadingOffset){
    mCoreOrbitLocationCameraController.setCameraHeadingOffset(cameraHeadingOffset);
  }

  /**
   * Sets whether camera heading offset is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraHeadingOffsetInteractive true if heading offset should be touch responsive
   * @see #isCameraHeadingOffsetInteractive()
   */
  public void setCameraHeadingOffsetInteractive(boolean cameraHeadingOffsetInteractive) {
    mCoreOrbitLocationCameraController.setIsCameraHeadingOffsetInteractive(cameraHeadingOffsetInteractive);
  }

  /**
   * Sets the offset angle about the local north-west axis of the camera from an
   * imaginary horizontal
   *
   * @param cameraPitchOffset the camera pitch offset
   * @see #getCameraPitchOffset()
   */
  public void setCameraPitchOffset(double cameraPitchOffset){
    mCoreOrbitLocationCameraController.setCameraPitchOffset(cameraPitchOffset);
  }

  /**
   * Sets whether camera pitch offset is interactive. If set to false, it will not be touch responsive.
   *
   * @param cameraPitchOffsetInteractive true if pitch offset should be touch responsive
   * @see #isCameraPitchOffsetInteractive()
   */
  public void setCameraPitchOffsetInteractive(boolean cameraPitchOffsetInteractive) {
    mCoreOrbitLocationCameraController.setIsCameraPitchOffsetInteractive(cameraPitchOffsetInteractive);
  }

  /**
   * Sets the maximum camera distance property.
   *
   * @param maxCameraDistance the distance to use
   * @throws IllegalArgumentException if {@code maxCameraDistance} is Not a Number (NaN)
   */
  public void setMaxCameraDistance(double maxCameraDistance){
    // Only NaN is rejected, so an infinite maximum distance is allowed.
    ArgumentChecks.checkNotNaN(maxCameraDistance, "maxDistance");
    mCoreOrbitLocationCameraController.setMaxCameraDistance(maxCameraDistance);
  }

  /**
   * Sets the maximum camera heading offset property.
   *
   * @param maxCameraHeadingOffset the heading offset to assign
   */
  public void setMaxCameraHeadingOffset(double maxCameraHeadingOffset){
    mCoreOrbitLocationCameraController.setMaxCameraHeadingOffset(maxCameraHeadingOffset);
  }

  /**
   * Sets the maximum camera pitch offset property.
   *
   * @param maxCameraPitchOffset the pitch offset to assign
   */
  public void setMaxCameraPitchOffset(double maxCameraPitchOffset){
    mCoreOrbitLocationCameraController.setMaxCameraPitchOffset(maxCameraPitchOffset);
  }

  /**
   * Sets the minimum camera distance property.
   *
   * @param minCameraDistance the distance to use
   * @throws IllegalArgumentException if {@code minCameraDistance} is Not a Number (NaN)
   */
  public void setMinCameraDistance(double minCameraDistance){
    // Only NaN is rejected; infinity passes.
    ArgumentChecks.checkNotNaN(minCameraDistance, "minDistance");
    mCoreOrbitLocationCameraController.setMinCameraDistance(minCameraDistance);
  }

  /**
   * Sets the minimum camera heading offset property.
   *
   * @param minCameraHeadingOffset the heading offset to assign
   */
  public void setMinCameraHeadingOffset(double minCameraHeadingOffset){
    mCoreOrbitLocationCameraController.setMinCameraHeadingOffset(minCameraHeadingOffset);
  }

  /**
   * Sets the minimum camera pitch offset property.
   *
   * @param minCameraPitchOffset the pitch offset to assign
   */
  public void setMinCameraPitchOffset(double minCameraPitchOffset){
    mCoreOrbitLocationCameraController.setMinCameraPitchOffset(minCameraPitchOffset);
  }
}
