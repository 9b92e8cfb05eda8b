package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A geometry builder used to build new geometry for an existing Geometry instance.
 * 
 * @see Geometry
 */
public abstract class GeometryBuilder {

	protected boolean mUseNonCoreEquals;
	protected SpatialReference mSpatialReference;
	private Envelope mEnvelope;

	/**
	 * The core representation of this geometry builder.
	 */
	protected final CoreGeometryBuilder mCoreGeometryBuilder;

	/**
	 * Creates a builder from given geometry.
	 * 
	 * @param geometry the geometry to create the builder from.
	 */
	public static GeometryBuilder create(Geometry geometry) {
		ArgumentChecks.checkNotNull(geometry, "geometry");
		return createFromInternal(CoreGeometryBuilder.fromGeometry(geometry.getInternal()));
	}

	/**
	 * Creates a builder for the given geometry type.
	 * 
	 * @param geometryType the type of geometry the builder will represent
	 * @param spatialReference the spatialReference of the geometry the builder will represent
	 */
	public static GeometryBuilder create(GeometryType geometryType, SpatialReference spatialReference) {
		ArgumentChecks.checkNotNull(geometryType, "geometryType");
		// A null spatial reference is passed to the core builder as null.
		return createFromInternal(CoreGeometryBuilder.fromGeometryTypeAndSpatialReference(CoreConverter.toCoreGeometryType(geometryType),
				spatialReference == null ? null : spatialReference.getInternal()));
	}

	/**
	 * Wraps a core geometry builder in the builder class of its kind.
	 * 
	 * @param coreGeometryBuilder the core builder
	 * @return the builder, or null if coreGeometryBuilder is null
	 */
	public static GeometryBuilder createFromInternal(CoreGeometryBuilder coreGeometryBuilder) {
		if (coreGeometryBuilder instanceof CoreEnvelopeBuilder) {
			return EnvelopeBuilder.createFromInternal((CoreEnvelopeBuilder) coreGeometryBuilder);
		} else if (coreGeometryBuilder instanceof CoreMultipointBuilder) {
			return MultipointBuilder.createFromInternal((CoreMultipointBuilder) coreGeometryBuilder);
		} else if (coreGeometryBuilder instanceof CorePointBuilder) {
			return PointBuilder.createFromInternal((CorePointBuilder) coreGeometryBuilder);
		} else if (coreGeometryBuilder instanceof CorePolygonBuilder) {
			return PolygonBuilder.createFromInternal((CorePolygonBuilder) coreGeometryBuilder);
		} else if (coreGeometryBuilder instanceof CorePolylineBuilder) {
			return PolylineBuilder.createFromInternal((CorePolylineBuilder) coreGeometryBuilder);
		}
		return null;
	}

	/**
	 * Constructs a geometry builder from a core geometry builder.
	 */
	public GeometryBuilder(CoreGeometryBuilder coreGeometryBuilder) {
		mCoreGeometryBuilder = coreGeometryBuilder;
	}

	/**
	 * Gets the {@link GeometryBuilderType} of the builder.
	 * 
	 * @return the {@link GeometryBuilderType} of the builder
	 */
	public GeometryBuilderType getBuilderType() {
		switch (mCoreGeometryBuilder.getType()) {
			case ENVELOPEBUILDER: return GeometryBuilderType.ENVELOPE_BUILDER;
			case MULTIPOINTBUILDER: return GeometryBuilderType.MULTIPOINT_BUILDER;
			case POINTBUILDER: return GeometryBuilderType.POINT_BUILDER;
			case POLYGONBUILDER: return GeometryBuilderType.POLYGON_BUILDER;
			case POLYLINEBUILDER: return GeometryBuilderType.POLYLINE_BUILDER;
			default: throw new IllegalArgumentException("No counterpart for " + mCoreGeometryBuilder.getType());
		}
	}

	/**
	 * Gets the the extent of this geometry builder as an envelope.
	 */
	public Envelope getExtent() {
		if (mEnvelope == null) {
			// The extent is computed once and reused until setDirty() clears it. Code that changes
			// the builder's geometry must call setDirty(), or this keeps returning the old
			// envelope.
			mEnvelope = new Envelope(getInternal().getExtent());
		}
		return mEnvelope;
	}

	/**
	 * Gets the core geometry builder.
	 * 
	 * @return the core representation of this geometry builder
	 */
	public CoreGeometryBuilder getInternal() {
		return mCoreGeometryBuilder;
	}

	/**
	 * Gets the spatial reference of the geometry in this builder. The spatial reference is cached on first access.
	 * 
	 * @return the spatial reference of the geometry in this builder
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			// Cached on first access. Nothing in this class clears it, including replaceGeometry.
			mSpatialReference = SpatialReference.createFromInternal(mCoreGeometryBuilder.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * Indicates whether this geometry builder contains any curves.
	 * 
	 * @return {@code true} if this geometry builder contains any curves, {@code false} if it does not.
	 */
	public boolean hasCurves() {
		return mCoreGeometryBuilder.hasCurves();
	}

	/**
	 * Indicates whether this geometry has M values.
	 * 
	 * @return {@code true} if this geometry has M values, {@code false} if not
	 */
	public boolean hasM() {
		return mCoreGeometryBuilder.hasM();
	}

	/**
	 * Indicates whether this geometry has Z values.
	 * 
	 * @return {@code true} if this geometry has Z values, {@code false} if not
	 */
	public boolean hasZ() {
		return mCoreGeometryBuilder.hasZ();
	}

	/**
	 * Indicates whether this geometry is empty.
	 * 
	 * @return {@code true} if this geometry is empty, {@code false} if not
	 */
	public boolean isEmpty() {
		return mCoreGeometryBuilder.isEmpty();
	}

	/**
	 * Indicates whether this geometry's sketch is valid.
	 * 
	 * @return {@code true} if this geometry's sketch is valid, {@code false} if not.
	 */
	public boolean isSketchValid() {
		return mCoreGeometryBuilder.isSketchValid();
	}

	/**
	 * Updates the geometry represented by the builder using an existing geometry.
	 * 
	 * @param geometry The geometry to use to replace the geometry the builder represents.
	 */
	public void replaceGeometry(Geometry geometry) {
		if (geometry == null) {
			// Throws with the message "Parameter geometry must not be null" before any state is
			// touched.
			throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
		}
		// The cached envelope is cleared before the core geometry is swapped, so the next
		// getExtent() reflects the new geometry. The cached spatial reference is not cleared.
		setDirty();
		mCoreGeometryBuilder.replaceGeometry(geometry.getInternal());
	}

	/**
	 * Convert the builder to a geometry.
	 * 
	 * @return the converted geometry
	 */
	public abstract Geometry toGeometry();

	/**
	 * Marks this geometry builder as dirty, clearing the cached envelope.
	 */
	public void setDirty() {
		// Clears only the envelope cache.
		mEnvelope = null;
	}

}
