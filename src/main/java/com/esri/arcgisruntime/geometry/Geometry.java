package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.MultipartWrapper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes the shape and location of a geographic feature.
 */
public abstract class Geometry implements JsonSerializable {

	/**
	 * The Envelope that encloses this Geometry.
	 */
	private Envelope mEnvelope;

	/**
	 * The core representation for this Geometry.
	 * 
	 */
	protected CoreGeometry mCoreGeometry;

	/**
	 * The SpatialReference used with this Geometry.
	 * 
	 */
	protected SpatialReference mSpatialReference;

	/**
	 * JSON values that were parsed but not stored as Java properties.
	 */
	private Map<String, Object> mUnknownJson;

	/**
	 * JSON values that are supported but not serialized.
	 */
	private Map<String, Object> mUnsupportedJson;

	public static Geometry createFromInternal(CoreGeometry coreGeometry) {
		if (coreGeometry instanceof CorePoint) {
			return Point.createFromInternal((CorePoint) coreGeometry);
		} else if (coreGeometry instanceof CoreEnvelope) {
			return Envelope.createFromInternal((CoreEnvelope) coreGeometry);
		} else if (coreGeometry instanceof MultipartWrapper) {
			return Polyline.createFromInternal((MultipartWrapper) coreGeometry);
		} else if (coreGeometry instanceof CorePolygon) {
			return Polygon.createFromInternal((CorePolygon) coreGeometry);
		} else if (coreGeometry instanceof CoreMultipoint) {
			return Multipoint.createFromInternal((CoreMultipoint) coreGeometry);
		}
		return null;
	}

	/**
	 * Creates a new Geometry from a JSON string.
	 * <p>
	 * Use {@link #fromJson(String, SpatialReference)} to specify a Spatial Reference.
	 * </p>
	 * 
	 * @param json the JSON string representation of a Geometry
	 * @return a Geometry parsed from the JSON
	 */
	public static Geometry fromJson(String json) {
		// A null or empty string is rejected before parsing.
		ArgumentChecks.checkNotEmpty(json, "json");
		return createFromInternal(CoreGeometry.fromJSON(json));
	}

	/**
	 * Indicates whether this geometry equals the specified geometry.
	 * 
	 * @param other the geometry to compare to this one
	 * 
	 * @return {@code true} if the geometries are equal, {@code false} if they are not equal
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof Geometry) {
			Geometry otherGeometry = (Geometry) other;
			return mCoreGeometry.isEqual(otherGeometry.mCoreGeometry);
		}
		return false;
	}

	/**
	 * Indicates whether this geometry equals the specified geometry.
	 * 
	 * @param other the geometry to compare to this one
	 * @param tolerance the tolerance in which this geometry is equal to specified geometry
	 * 
	 * @return {@code true} if the geometries are equal, {@code false} if they are not equal or other is null
	 */
	public boolean equals(Geometry other, double tolerance) {
		boolean result = false;
		if (other != null) {
			// A null other gives false without consulting the core geometry.
			result = mCoreGeometry.isEqualWithTolerance(other.mCoreGeometry, tolerance);
		}
		return result;
	}

	/**
	 * Creates a new Geometry from a JSON string and sets the Spatial Reference.
	 * 
	 * @param json the JSON string representation of a Geometry
	 * @param spatialReference the spatial reference of the geometry, may be null
	 * @return a Geometry parsed from the JSON
	 */
	public static Geometry fromJson(String json, SpatialReference spatialReference) {
		ArgumentChecks.checkNotEmpty(json, "json");
		// A null spatial reference is passed to the core parser as null.
		return createFromInternal(CoreGeometry.fromJSONWithSpatialReference(json,
				spatialReference != null ? spatialReference.getInternal() : null));
	}

	/**
	 * Gets the basic dimension of this geometry.
	 * 
	 * @return the basic dimension of the geometry, or {@link GeometryDimension#UNKNOWN} if there is no core geometry
	 */
	public GeometryDimension getDimension() {
		// Calls getInternal() rather than reading the field, so a subclass override that builds
		// the core geometry is honoured.
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? CoreConverter.toGeometryDimension(coreGeometry.getDimension()) : GeometryDimension.UNKNOWN;
	}

	/**
	 * Gets the extent of this geometry as an Envelope.
	 * 
	 * @return the extent of this Geometry as an Envelope
	 */
	public Envelope getExtent() {
		if (mEnvelope == null) {
			// getInternal() may refresh mCoreGeometry
			getInternal();
			// If there is still no core geometry, the envelope stays null. The method then returns
			// null and tries again on the next call.
			if (mCoreGeometry != null) {
				mEnvelope = new Envelope(mCoreGeometry.getExtent());
			}
		}
		return mEnvelope;
	}

	/**
	 * Gets the type of this geometry.
	 * 
	 * @see com.esri.arcgisruntime.geometry.GeometryType
	 * @return the type of this Geometry
	 */
	public GeometryType getGeometryType() {
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? CoreConverter.toGeometryType(coreGeometry.getType()) : GeometryType.UNKNOWN;
	}

	/**
	 * Gets this Geometry in its core representation.
	 * 
	 * @return the core representation of this Geometry
	 */
	public CoreGeometry getInternal() {
		return mCoreGeometry;
	}

	/**
	 * Gets the spatial reference of this Geometry.
	 * 
	 * @return the SpatialReference of this Geometry
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			// Nothing is cached while there is no core geometry, so a later call can still pick up
			// the spatial reference.
			if (mCoreGeometry != null) {
				mSpatialReference = SpatialReference.createFromInternal(mCoreGeometry.getSpatialReference());
			}
		}
		return mSpatialReference;
	}

	/**
	 * Gets the JSON values that were parsed and not stored as Java properties.
	 * 
	 * @see #getUnsupportedJson
	 */
	@Override
	public Map<String, Object> getUnknownJson() {
		if (mUnknownJson == null) {
			// Created lazily as an empty, unmodifiable map, so callers cannot add entries. The
			// same instance is returned on every call.
			mUnknownJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
		}
		return mUnknownJson;
	}

	/**
	 * Gets JSON properties that are supported but will not be serialized to JSON.
	 * 
	 * @see #getUnknownJson
	 */
	@Override
	public Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			mUnsupportedJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
		}
		return mUnsupportedJson;
	}

	/**
	 * Indicates whether this geometry contains any curves.
	 * 
	 * @return {@code true} if this geometry contains any curves, {@code false} if it does not.
	 */
	public boolean hasCurves() {
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? coreGeometry.hasCurves() : false;
	}

	/**
	 * Indicates whether this geometry has M coordinates.
	 * 
	 * @return {@code true} if the geometry has M coordinates, {@code false} if it does not.
	 */
	public boolean hasM() {
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? coreGeometry.hasM() : false;
	}

	/**
	 * Indicates whether this geometry has Z coordinates.
	 * 
	 * @return {@code true} if the geometry has Z coordinates, {@code false} if it does not.
	 */
	public boolean hasZ() {
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? coreGeometry.hasZ() : false;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// With no core geometry, the hash falls back to the spatial reference, or 0 if none is
		// set. Otherwise the long core hash is narrowed to an int. This method reads the fields
		// directly, not getInternal().
		if (mCoreGeometry == null) {
			if (mSpatialReference != null) {
				result = mSpatialReference.hashCode();
			}
		} else {
			result = (int) mCoreGeometry.getHash();
		}
		return result;
	}

	/**
	 * Indicates whether this geometry is empty.
	 * 
	 * @return {@code true} if empty or there is no core geometry, {@code false} if not empty
	 */
	public boolean isEmpty() {
		CoreGeometry coreGeometry = getInternal();
		return coreGeometry != null ? coreGeometry.isEmpty() : true;
	}

	/**
	 * Outputs this geometry as a JSON string.
	 * 
	 * @return the JSON string representation of this Geometry, or "{}" if there is no core geometry
	 */
	@Override
	public String toJson() {
		CoreGeometry coreGeometry = getInternal();
		// Returns "{}" when there is no core geometry, rather than null.
		return coreGeometry != null ? coreGeometry.toJSON() : "{}";
	}
}
