package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * A camera that provides a perspective on a {@link SceneView}.
 */
public final class Camera {

  private final CoreCamera mCoreCamera;
  /**
   * Cached wrapper for the location, filled on the first getLocation call; the camera never
   * changes it afterwards because every move or rotate returns a new Camera.
   */
  private Point mLocation;

  private Camera(CoreCamera coreCamera) {

    mCoreCamera = coreCamera;
  }

  /**
   * A static helper so the null check can run before this(...); without it a null location would
   * fail when getInternal is called, not with the argument-check message.
   */
  private static CoreCamera createCoreCameraAt(Point location, double heading, double pitch, double roll) {
    ArgumentChecks.checkNotNull(location, "location");
    return new CoreCamera(location.getInternal(), heading, pitch, roll);
  }

  /**
   * Constructs an instance of {@link Camera}.
   *
   * @param x       the x position of the camera
   * @param y       the y position of the camera
   * @param z       the z position of the camera
   * @param heading the heading of the camera in degrees
   * @param pitch   the pitch of the camera in degrees
   * @param roll    the roll of the camera in degrees
   */
  public Camera(double x, double y, double z, double heading, double pitch, double roll) {
    // Heading, pitch and roll are in degrees and are passed on unchecked; only the Point-based
    // constructors check their arguments, and only for null.
    this(new CoreCamera(x, y, z, heading, pitch, roll));
  }

  /**
   * Constructs an instance of {@link Camera}, defining the location, heading, pitch and roll of the camera.
   *
   * @param location the location of the camera
   * @param heading  the heading of the camera in degrees
   * @param pitch    the pitch of the camera in degrees
   * @param roll     the roll of the camera in degrees
   */
  public Camera(Point location, double heading, double pitch, double roll) {
    this(createCoreCameraAt(location, heading, pitch, roll));
  }

  /**
   * Same pattern as createCoreCameraAt: check lookAtPoint for null, then unwrap it, all before the
   * delegating constructor runs.
   */
  private static CoreCamera createCoreCameraLookAt(Point lookAtPoint, double distance, double heading,
                                                   double pitch, double roll) {
    ArgumentChecks.checkNotNull(lookAtPoint, "lookAtPoint");
    return new CoreCamera(lookAtPoint.getInternal(), distance, heading, pitch, roll);
  }

  /**
   * Constructs an instance of {@link Camera}, defining the target point that the camera will look at and the distance,
   * heading, pitch and roll of the camera from that point.
   *
   * @param lookAtPoint the location the camera is looking at
   * @param distance    the distance of the camera from the look at point
   * @param heading     the heading of the camera in degrees
   * @param pitch       the pitch of the camera in degrees
   * @param roll        the roll of the camera in degrees
   */
  public Camera(Point lookAtPoint, double distance, double heading, double pitch, double roll) {
    this(createCoreCameraLookAt(lookAtPoint, distance, heading, pitch, roll));
  }

  /**
   * Constructs an instance of {@link Camera}.
   *
   * @param matrix the transformation matrix to use when generating the camera
   */
  public Camera(TransformationMatrix matrix) {

    // The matrix is not null-checked, so passing null fails when getInternal is called.
    this(new CoreCamera(matrix.getInternal()));
  }

  /**
   * Returns a new {@link Camera} using the given internal camera object.
   *
   * @param coreCamera the internal camera
   * @return a new Camera instance, or null if the internal camera is null
   */
  public static Camera createFromInternal(CoreCamera coreCamera) {

    return coreCamera != null ? new Camera(coreCamera) : null;
  }

  /**
   * Creates a new camera instance with the given {@code offset} added to the height of {@link #getLocation()} of
   * this camera.
   *
   * @param offset the amount to add
   * @return the new camera
   */
  public Camera elevate(double offset) {

    // Like every transform method in this class, it returns a new Camera built from the core
    // result and leaves this camera unchanged; a null core result gives a null Camera.
    return createFromInternal(mCoreCamera.elevate(offset));
  }

  /**
   * Gets the heading of this camera in degrees.
   *
   * @return the heading of the camera in degrees
   */
  public double getHeading() {

    return mCoreCamera.getHeading();
  }

  public CoreCamera getInternal() {

    return mCoreCamera;
  }

  /**
   * Gets the position of the camera.
   *
   * @return the position of the camera
   */
  public Point getLocation() {

    // Safe to cache because the core camera is never reassigned and changes return new instances;
    // a null core location leaves the cache null, so the lookup is repeated on the next call.
    if (mLocation == null) {
      mLocation = Point.createFromInternal(mCoreCamera.getLocation());
    }

    return mLocation;
  }

  /**
   * Gets the pitch of the camera in degrees.
   *
   * @return the pitch of the camera in degrees
   */
  public double getPitch() {

    return mCoreCamera.getPitch();
  }

  /**
   * Gets the roll of the camera in degrees.
   *
   * @return the roll of the camera in degrees
   */
  public double getRoll() {

    return mCoreCamera.getRoll();
  }

  /**
   * Gets the transformation matrix for this camera.
   *
   * @return the camera's transformation matrix
   */
  public TransformationMatrix getTransformationMatrix() {

    // Not cached, unlike the location; each call wraps a fresh result from the core camera.
    return TransformationMatrix.createFromInternal(mCoreCamera.getTransformationMatrix());
  }

  /**
   * Moves the camera in the direction it is looking by a specific distance.
   *
   * @param distance the distance to move the camera in the direction it is pointed
   * @return the new camera
   */
  public Camera moveForward(double distance) {

    return createFromInternal(mCoreCamera.moveForward(distance));
  }

  /**
   * Creates a new instance of this camera with the given position.
   *
   * @param location the position to move the camera to
   * @return the new camera
   */
  public Camera moveTo(Point location) {
    // Null-checked before unwrapping, so a null location throws from the argument check rather
    // than from the getInternal call.
    ArgumentChecks.checkNotNull(location, "location");

    return createFromInternal(mCoreCamera.moveTo(location.getInternal()));
  }

  /**
   * Moves the camera directly towards the given position by a specific distance.
   *
   * @param targetPoint the point to move the camera towards
   * @param distance    the distance to move the camera towards the target point
   * @return the new camera
   */
  public Camera moveToward(Point targetPoint, double distance) {
    ArgumentChecks.checkNotNull(targetPoint, "targetPoint");

    return createFromInternal(mCoreCamera.moveToward(targetPoint.getInternal(), distance));
  }

  /**
   * Returns a new camera rotated around the given target position, with the given heading, pitch and roll.
   *
   * @param targetPoint the position to orientate the camera around
   * @param heading     the new heading in degrees
   * @param pitch       the new pitch in degrees
   * @param roll        the new roll in degrees
   * @return the new camera
   */
  public Camera rotateAround(Point targetPoint, double heading, double pitch, double roll) {
    ArgumentChecks.checkNotNull(targetPoint, "targetPoint");

    return createFromInternal(mCoreCamera.rotateAround(targetPoint.getInternal(), heading, pitch, roll));
  }

  /**
   * Creates a new camera instance with the given heading, pitch and roll values.
   *
   * @param heading the new heading in degrees
   * @param pitch   the new pitch in degrees
   * @param roll    the new roll in degrees
   * @return the new camera
   */
  public Camera rotateTo(double heading, double pitch, double roll) {

    return createFromInternal(mCoreCamera.rotateTo(heading, pitch, roll));
  }

  /**
   * Zooms the camera towards the given position by a specific distance.
   *
   * @param targetPoint the point to move the camera towards
   * @param distance    the distance to move the camera towards the target point
   * @return the new camera
   */
  public Camera zoomToward(Point targetPoint, double distance) {
    ArgumentChecks.checkNotNull(targetPoint, "targetPoint");

    return createFromInternal(mCoreCamera.zoomToward(targetPoint.getInternal(), distance));
  }
}
