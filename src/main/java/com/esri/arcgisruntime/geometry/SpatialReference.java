package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a spatial reference that assigns a geographic or projected
 * coordinate system to a geometry. There are two general types of spatial
 * references: geographic coordinate systems and projected coordinate systems.
 * <p>
 * A geographic coordinate system measures and identifies positions on the
 * earth's three-dimensional surface, using a geodetic reference system,
 * commonly based on an ellipsoid.
 * </p>
 * <p>
 * A projected coordinate system consists of a map projection and a geographic
 * coordinate system with units of linear measure and a false origin. A map
 * projection defines how to project the coordinates of the geographic
 * coordinate system onto a plane surface in order to create a projected
 * coordinate system. It is possible to project from one projected coordinate
 * system to another, however, this will cause distortion in one or more of the
 * properties of distance, direction, shape, and scale. A projected coordinate
 * system is also based on a geographic coordinate system that is based on a
 * geodetic reference system.
 * </p>
 */
public final class SpatialReference implements JsonSerializable {

  private final CoreSpatialReference mCoreSpatialReference;

  /**
   * Shared cache for the single-WKID factory, keyed by a plain WKID. It is a plain HashMap guarded
   * by the class lock of the synchronized factories, and entries are never removed, so every
   * distinct WKID created stays alive for the life of the class.
   */
  private static final Map<Long, SpatialReference> sWkidCache = new HashMap<>();
  /** Cache for the pair factory, keyed by a packed horizontal/vertical pair. */
  private static final Map<Long, SpatialReference> sWkidPairCache = new HashMap<>();

  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private LinearUnit mVerticalUnit = null;

  private SpatialReference(CoreSpatialReference spatialReference) {
    mCoreSpatialReference = spatialReference;
  }

  /**
   * Creates a spatial reference based on a Well Known ID (WKID).
   *
   * @param wkid Well Known Identifier
   *
   * @return a new SpatialReference
   */
  public static synchronized SpatialReference create(int wkid) {
    // Single-WKID keys are the sign-extended int, so a negative WKID gets a key with all upper 32
    // bits set.
    SpatialReference spatialReference = sWkidCache.get(Long.valueOf(wkid));
    if (spatialReference == null) {
      // On a cache miss the new instance is stored and returned, so later calls with the same WKID
      // return the identical object, not just an equal one.
      spatialReference = new SpatialReference(wkid);
      sWkidCache.put((long) wkid, spatialReference);
    }
    return spatialReference;
  }

  private SpatialReference(int wkid) {
    mCoreSpatialReference = new CoreSpatialReference(wkid);
  }

  /**
   * Creates a spatial reference based on a Well Known Text (WKT). WKT is a text
   * markup language for representing coordinate reference systems, coordinate
   * transformations, and similar.
   *
   * @param wkText Well Known Text
   *
   * @return a new SpatialReference
   */
  public static SpatialReference create(String wkText) {
    return new SpatialReference(wkText);
  }

  /**
   * Creates a spatial reference based on a horizontal Well Known ID (WKID) and
   * vertical WKID.
   *
   * @param horizontalWkid Well Known Identifier (horizontal datum)
   * @param verticalWkid Well Known Identifier (vertical datum)
   * @return a new SpatialReference
   */
  public static synchronized SpatialReference create(int horizontalWkid, int verticalWkid) {
    // both WKIDs are packed into one cache key
    final long hashcode = (long)horizontalWkid << (long)32 | ((long)verticalWkid & 0xFFFFFFFFL);
    // The packed key has its own map, so it cannot collide with single-WKID keys.
    SpatialReference spatialReference = sWkidPairCache.get(Long.valueOf(hashcode));
    if (spatialReference == null) {
      spatialReference = new SpatialReference(horizontalWkid, verticalWkid);
      sWkidPairCache.put(hashcode, spatialReference);
    }
    return spatialReference;
  }

  private SpatialReference(String wkText) {
    mCoreSpatialReference = new CoreSpatialReference(wkText);
  }

  private SpatialReference(int horizontalWkid, int verticalWkid) {
    mCoreSpatialReference = new CoreSpatialReference(horizontalWkid, verticalWkid);
  }

  public static SpatialReference createFromInternal(CoreSpatialReference coreSpatialReference) {
    // Null input gives null, which lets native results that may be absent pass straight through.
    return coreSpatialReference != null ? new SpatialReference(coreSpatialReference) : null;
  }
  
  /**
   * Creates a spatial reference based on the JSON representation of a spatial
   * reference.
   *
   * @param json JSON representation of a spatial reference
   * @return a new SpatialReference
   */
  public static SpatialReference fromJson(String json) {
    // Empty JSON is rejected before it reaches native code. A parse that yields no native object
    // returns null instead of throwing.
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreSpatialReference.fromJson(json));
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is decided by the native comparison, not by identity, so instances from different
    // factories can still be equal. A wrapper with no native object is never equal to anything,
    // even itself.
    return mCoreSpatialReference != null && obj instanceof SpatialReference &&
        mCoreSpatialReference.isEqualTo(((SpatialReference) obj).mCoreSpatialReference);
  }

  /**
   * Gets the base geographic SpatialReference.
   * @return the base geographic spatial reference
   */
  public SpatialReference getBaseGeographic() {
    // Each call wraps the native base geographic reference in a new object, bypassing the WKID
    // cache.
    return mCoreSpatialReference != null ? new SpatialReference(mCoreSpatialReference.getBaseGeographic()) : null;
  }

  /**
   * Gets the convergence angle of the given Point. The convergence is measured in degrees and represents the angle
   * between the projected y-axis (north) and a tangent to a projected meridian.
   * @param point the point for which to find the convergence angle
   * @return the convergence angle
   */
  public double getConvergenceAngle(Point point) {
    ArgumentChecks.checkNotNull(point, "point");
    return mCoreSpatialReference.getConvergenceAngle(point.getInternal());
  }

  public CoreSpatialReference getInternal() {
    return mCoreSpatialReference;
  }

  /**
   * Gets spatial reference units.
   *
   * @return spatial reference units
   */
  public Unit getUnit() {
    return mCoreSpatialReference != null ? Unit.createFromInternal(mCoreSpatialReference.getUnit()) : null;
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // The empty map is created lazily, once, and cannot be modified. It is never filled from
    // parsed JSON.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Get the vertical unit.
   * You can check if a SpatialReference contains a vertical unit using SpatialReference.hasVertical().
   *
   * @return the vertical unit, or null
   */
  public LinearUnit getVerticalUnit() {
    // The value is cached on first call. When the native side has no vertical unit the result
    // stays null, so the native lookup runs again on every later call.
    if (mVerticalUnit == null) {
      mVerticalUnit = LinearUnit.createFromInternal(mCoreSpatialReference.getVerticalUnit());
    }
    return mVerticalUnit;
  }

  /**
   * Get the vertical datum's well known ID (WKID).
   *
   * @return the vertical WKID
   */
  public int getVerticalWkid() {
    // Missing native object gives -1, matching the custom or undetermined WKID convention of
    // getWkid.
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.getVerticalWKID() : -1;
  }

  /**
   * Gets the definition of the spatial reference as well-known text.
   *
   * @return the well-known text
   */
  public String getWKText() {
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.getWkText() : "";
  }

  /**
   * Gets the Well Known ID (WKID) identifier for the spatial reference.
   *
   * @return spatial reference well-known identifier, -1 for custom or undetermined
   * identifiers.
   */
  public int getWkid() {
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.getWKID() : -1;
  }

  /**
   * Reports whether the spatial reference contains a vertical component.
   *
   * @return true if contains a vertical component
   */
  public boolean hasVertical() {
    return mCoreSpatialReference.hasVertical();
  }

  @Override
  public int hashCode() {
    // The native hash is narrowed to int, which drops its upper bits. Equal references share a
    // native hash, keeping this consistent with equals.
    return (mCoreSpatialReference != null) ? (int) mCoreSpatialReference.getHash() : -1;
  }

  /**
   * Gets whether the spatial reference is geographic or not.
   *
   * @return true if spatial reference is geographic, false otherwise
   */
  public boolean isGeographic() {
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.isGeographic() : false;
  }

  /**
   * Reports whether the spatial reference is pannable.
   *
   * @return whether pan is possible
   */
  public boolean isPannable() {
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.isPannable() : false;
  }

  /**
   * Gets whether the spatial reference is projected or not.
   *
   * @return true if spatial reference is projected, false otherwise
   */
  public boolean isProjected() {
    return (mCoreSpatialReference != null) ? mCoreSpatialReference.isProjected() : false;
  }

  @Override
  public String toJson() {
    return mCoreSpatialReference.toJson();
  }
}
