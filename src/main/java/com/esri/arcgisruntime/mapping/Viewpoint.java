package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Camera;

import java.util.Collections;
import java.util.Map;

/**
 * Defines a two dimensional Viewpoint. Instances of this class can be used to tell a map view where to pan and
 * zoom to.
 */
public final class Viewpoint implements JsonSerializable {

  private static final String EXCEPTION_MSG_INVALID_ROTATION_ARG =
      "rotation argument must not be less than zero";
  private static final String EXCEPTION_MSG_INVALID_SCALE_ARG =
      "scale argument must not be less than or equal to zero";
  private static final String EXCEPTION_MSG_NULL_CENTER_POINT_ARG = "center argument must not be null";
  private static final String EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG = "targetExtent argument must not be null";

  /**
   * Indicates how the Viewpoint was initially configured.
   */
  public enum Type {
    /**
     * The Viewpoint was created using a center Point and scale.
     *
     * @see Viewpoint#getTargetScale()
     * @see Viewpoint#getTargetGeometry()
     */
    CENTER_AND_SCALE,

    /**
     * The Viewpoint was created using a bounding geometry including dimensions.
     *
     * @see Viewpoint#getTargetGeometry()
     */
    BOUNDING_GEOMETRY,

    /**
     * No Viewpoint type is defined.
     */
    @Deprecated
    UNKNOWN
  }

  // CoreViewpoint which keeps track of the internal Viewpoint data.
  private final CoreViewpoint mCoreViewpoint;

  // The cached Geometry, Camera, and unknown JSON for this Viewpoint.
  private Geometry mTargetGeometry;
  /**
   * These caches start null and are filled on first access from the native viewpoint, except where
   * a constructor stores the caller's object directly.
   */
  private Camera mCamera;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Determines the viewpoint's type.
   *
   * @return Viewpoint.Type
   */
  public Type getType() {
    return CoreConverter.convertEnum(mCoreViewpoint.getViewpointType(), Type.class);
  }

  /**
   * Private constructor.
   */
  private Viewpoint(CoreViewpoint coreViewpoint) {
    // Only the native viewpoint is stored; cached fields stay null until their getters convert
    // native data.
    mCoreViewpoint = coreViewpoint;
  }

  /**
   * Creates a new Viewpoint from the center point and target scale.
   *
   * @param targetCenter geographic point to display at the center of the map view
   * @param targetScale  the map scale to be displayed in the map view
   */
  public Viewpoint(Point targetCenter, double targetScale) {
    // Arguments are checked before the native viewpoint is built; a null center or a scale of zero
    // or less throws IllegalArgumentException.
    this(new CoreViewpoint(toCorePoint(targetCenter), checkScale(targetScale)));
    mTargetGeometry = targetCenter;
  }

  /**
   * Creates a new Viewpoint from the latitude, longitude and target scale.
   *
   * @param latitude    latitude of the center of the map view
   * @param longitude   longitude of the center of the map view
   * @param targetScale the map scale to be displayed in the map view
   */
  public Viewpoint(double latitude, double longitude, double targetScale) {
    // No Point object exists here, so getTargetGeometry builds one from the native data on first
    // call.
    this(new CoreViewpoint(latitude, longitude, checkScale(targetScale)));
  }

  /**
   * Creates a new Viewpoint from the center point, target scale and camera.
   *
   * @param targetCenter geographic point to display at the center of the map view
   * @param targetScale  the map scale to be displayed in the map view
   * @param camera       the camera configured for the map view
   */
  public Viewpoint(Point targetCenter, double targetScale, Camera camera) {
    // Only the camera is cached; the target geometry is still converted from native data when
    // first requested.
    this(new CoreViewpoint(toCorePoint(targetCenter), checkScale(targetScale), toCoreCamera(camera)));
    mCamera = camera;
  }

  /**
   * Creates a new Viewpoint from the latitude, longitude, target scale and camera.
   *
   * @param latitude    latitude of the center of the map view
   * @param longitude   longitude of the center of the map view
   * @param targetScale  the map scale to be displayed in the map view
   * @param camera       the camera configured for the map view
   */
  public Viewpoint(double latitude, double longitude, double targetScale, Camera camera) {
    this(new CoreViewpoint(latitude, longitude, checkScale(targetScale), toCoreCamera(camera)));
    mCamera = camera;
  }

  /**
   * Creates a new Viewpoint from the center point, target scale and rotation.
   *
   * @param targetCenter geographic point to display at the center of the map view
   * @param targetScale  the map scale to be displayed in the map view
   * @param rotation     the amount to rotate the map in degrees; must not be negative
   */
  public Viewpoint(Point targetCenter, double targetScale, double rotation) {
    // Rotation must be zero or more; for example 0 and 90 are accepted but -10 throws.
    this(new CoreViewpoint(toCorePoint(targetCenter), checkScale(targetScale), checkRotation(rotation)));
    mTargetGeometry = targetCenter;
  }

  /**
   * Creates a new Viewpoint from the center point, target scale, rotation and camera.
   *
   * @param targetCenter geographic point to display at the center of the map view
   * @param targetScale  the map scale to be displayed in the map view
   * @param rotation     the amount to rotate the map in degrees; must not be negative
   * @param camera       the camera configured for the map view
   */
  public Viewpoint(Point targetCenter, double targetScale, double rotation, Camera camera) {
    this(
        new CoreViewpoint(toCorePoint(targetCenter), checkScale(targetScale), checkRotation(rotation), toCoreCamera(camera)));
    mCamera = camera;
  }

  /**
   * Creates a new Viewpoint from an extent.
   *
   * @param targetExtent the viewpoint's geographic extent
   */
  public Viewpoint(Envelope targetExtent) {
    // A null extent throws IllegalArgumentException before the native viewpoint is created.
    this(new CoreViewpoint(toCoreEnvelope(targetExtent)));
    mTargetGeometry = targetExtent;
  }

  /**
   * Creates a new Viewpoint from an extent and camera.
   *
   * @param targetExtent the viewpoint's geographic extent
   * @param camera       the camera configured for the map view
   */
  public Viewpoint(Envelope targetExtent, Camera camera) {
    this(new CoreViewpoint(toCoreEnvelope(targetExtent), toCoreCamera(camera)));
    mTargetGeometry = targetExtent;
    mCamera = camera;
  }

  /**
   * Creates a new Viewpoint from an extent and rotation.
   *
   * @param targetExtent geographic extent to display at the center of the map view
   * @param rotation     the amount to rotate the map in degrees; must not be negative
   */
  public Viewpoint(Envelope targetExtent, double rotation) {
    this(new CoreViewpoint(toCoreEnvelope(targetExtent), checkRotation(rotation)));
    mTargetGeometry = targetExtent;
  }

  /**
   * Creates a new Viewpoint from an extent, rotation and camera.
   *
   * @param targetExtent geographic extent to display at the center of the map view
   * @param rotation     the amount to rotate the map in degrees; must not be negative
   * @param camera       the camera configured for the map view
   */
  public Viewpoint(Envelope targetExtent, double rotation, Camera camera) {
    this(new CoreViewpoint(toCoreEnvelope(targetExtent), checkRotation(rotation), toCoreCamera(camera)));
    mTargetGeometry = targetExtent;
    mCamera = camera;
  }

  /**
   * Reconstructs {@link Viewpoint} from a CoreViewpoint.
   *
   * @param coreViewpoint the CoreViewpoint to be used.
   * @return Viewpoint that was created from the specified parameter, or null if it is null.
   */
  public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {
    if (coreViewpoint != null) {
      return new Viewpoint(coreViewpoint);
    } else {
      return null;
    }
  }

  /**
   * Returns the CoreViewpoint that is being used by the Viewpoint.
   *
   * @return the CoreViewpoint instance
   */
  public CoreViewpoint getInternal() {
    return mCoreViewpoint;
  }

  /**
   * Creates a new instance of Viewpoint using the JSON string that conforms to the ArcGIS geometry format.
   *
   * @param json json string that conforms to the ArcGIS map product format
   * @return Viewpoint an instance of Viewpoint that was created from the json string
   */
  public static Viewpoint fromJson(String json) {
    // An empty or null string is rejected before parsing; a null native result becomes a null
    // Viewpoint.
    ArgumentChecks.checkNotEmpty(json, "json");
    CoreViewpoint coreViewpoint = CoreViewpoint.fromJson(json);
    return createFromInternal(coreViewpoint);
  }

  /**
   * Returns the camera configured for the map view.
   *
   * @return the Camera
   */
  public Camera getCamera() {
    // Converted once and cached; constructors that take a camera fill this in up front.
    if (mCamera == null) {
      mCamera = CoreConverter.toCamera(mCoreViewpoint.getCamera());
    }
    return mCamera;
  }

  /**
   * Returns the number of degrees to rotate the map view.
   *
   * @return the rotation in degrees
   */
  public double getRotation() {
    return mCoreViewpoint.getRotation();
  }

  /**
   * Returns the Geometry that the Viewpoint represents.
   *
   * @return the Geometry that the Viewpoint represents
   */
  public Geometry getTargetGeometry() {
    // Converted once and cached; constructors given a point or extent store that object, so it is
    // returned unchanged.
    if (mTargetGeometry == null) {
      mTargetGeometry = CoreConverter.toGeometry(mCoreViewpoint.getTargetGeometry());
    }
    return mTargetGeometry;
  }

  /**
   * Returns the target scale of the Viewpoint.
   *
   * @return the target scale
   * @see #getTargetGeometry()
   */
  public double getTargetScale() {
    return mCoreViewpoint.getTargetScale();
  }

  /**
   * Returns the unknown JSON values of this Viewpoint.
   *
   * @return an unmodifiable map of the unknown JSON values
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The native map is wrapped once and exposed read-only, so callers cannot change the
    // viewpoint's unknown JSON through it.
    if (mUnknownJson == null) {
      NativeMapWrapper<String, Object> map = new NativeMapWrapper<String, Object>(mCoreViewpoint.getUnknownJSON());
      mUnknownJson = Collections.unmodifiableMap(map);
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      NativeMapWrapper<String, Object> map = new NativeMapWrapper<String, Object>(mCoreViewpoint.getUnsupportedJSON());
      mUnsupportedJson = Collections.unmodifiableMap(map);
    }
    return mUnsupportedJson;
  }

  private static CoreEnvelope toCoreEnvelope(Envelope targetExtent) {
    if (targetExtent != null) {
      return targetExtent.getInternal();
    } else {
      throw new IllegalArgumentException(EXCEPTION_MSG_NULL_TARGET_EXTENT_ARG);
    }
  }

  /**
   * Zero is allowed; only negative values are rejected.
   */
  private static double checkRotation(double rotation) {
    if (rotation < 0.0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_ROTATION_ARG);
    }
    return rotation;
  }

  /**
   * The scale must be strictly positive, so 0 is rejected as well as negative values.
   */
  private static double checkScale(double targetScale) {
    if (targetScale <= 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_SCALE_ARG);
    }
    return targetScale;
  }

  /**
   * Unlike the point and extent helpers, a null camera is reported through ArgumentChecks.
   */
  private static CoreCamera toCoreCamera(Camera camera) {
    ArgumentChecks.checkNotNull(camera, "camera");
    return camera.getInternal();
  }

  private static CorePoint toCorePoint(Point targetCenter) {
    if (targetCenter != null) {
      return targetCenter.getInternal();
    } else {
      throw new IllegalArgumentException(EXCEPTION_MSG_NULL_CENTER_POINT_ARG);
    }
  }

  /**
   * Serializes the Viewpoint to a JSON string that conforms to the ArcGIS geometry format.
   *
   * @return a JSON string that conforms to the ArcGIS map product format
   */
  @Override
  public String toJson() {
    return mCoreViewpoint.toJSON();
  }
}
