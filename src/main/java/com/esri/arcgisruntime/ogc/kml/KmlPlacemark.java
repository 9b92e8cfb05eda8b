package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.KeyCheckedDictionary;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;
import java.util.Map;

/**
 * A KML node containing either a geometry, or a model.
 */
public final class KmlPlacemark extends KmlNode implements GeoElement {

	private static final WrapperCache.Callback<CoreKMLPlacemark, KmlPlacemark> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreKMLPlacemark, KmlPlacemark>() {
		@Override
		public KmlPlacemark create(CoreKMLPlacemark internal) {
			// Wrappers built by the cache pass false because the cache records them itself;
			// registering again through the constructor would duplicate the entry.
			return new KmlPlacemark(internal, false);
		}
	};

	private static final WrapperCache<CoreKMLPlacemark, KmlPlacemark> WRAPPER_CACHE = new WrapperCache<CoreKMLPlacemark, KmlPlacemark>(
			WRAPPER_CALLBACK);

	private final CoreKMLPlacemark mCoreKMLPlacemark;
	private KeyCheckedDictionary mAttributeMap;
	private CacheFileResolver<KmlGeometry> mKmlGeometryList;
	private Geometry mGeometry;

	/**
	 * Checks before the delegating constructor runs, because a this(...) call must come first and
	 * cannot be preceded by a null check in the constructor body.
	 */
	private static CoreKMLPlacemark createInternalPlacemark(KmlGeometry kmlGeometry) {
		ArgumentChecks.checkNotNull(kmlGeometry, "kmlGeometry");
		return new CoreKMLPlacemark(kmlGeometry.getInternal());
	}

	public static KmlPlacemark createFromInternal(CoreKMLPlacemark internal) {
		// Null in gives null out; otherwise the cached wrapper for this internal placemark is
		// returned, so repeated lookups yield the same object and its lazily built fields.
		return internal != null ? WRAPPER_CACHE.get(internal) : null;
	}

	/**
	 * Constructs a KmlPlacemark from a KmlGeometry.
	 * 
	 * @param kmlGeometry
	 */
	public KmlPlacemark(KmlGeometry kmlGeometry) {
		// Throws from the null check if kmlGeometry is null, before any internal placemark is
		// created.
		this(createInternalPlacemark(kmlGeometry), true);
	}

	/**
	 * A type of KML Placemark feature.
	 */
	public enum GraphicType {
		NONE, POINT, POLYLINE, POLYGON, EXTRUDED_POINT, EXTRUDED_POLYLINE, EXTRUDED_POLYGON, MODEL, MULTI_GEOMETRY, UNKNOWN
	}

	private KmlPlacemark(CoreKMLPlacemark internal, boolean transferName) {
		super(internal);
		mCoreKMLPlacemark = internal;
		// Only user-constructed placemarks register themselves, so a later createFromInternal on
		// the same internal returns this instance rather than a new wrapper.
		if (transferName) {
			WRAPPER_CACHE.put(this, internal);
		}
	}

	/**
	 * Computes the point at which the callout would position itself on the
	 * MapView. A callout is normally a window that shows additional information
	 * about the Placemark.
	 * 
	 * @param location
	 *            The location that the user selected.
	 * @param mapView
	 *            The MapView that was tapped
	 * @return The location at which the callout would place itself.
	 */
	@Override
	public Point computeCalloutLocation(Point location, MapView mapView) {
		// Either argument may be null; null is passed through to the internal call rather than
		// rejected here.
		return CoreConverter.toPoint(
				mCoreKMLPlacemark.computeCalloutLocation(location == null ? null : location.getInternal(), mapView != null ? mapView.getInternal() : null));
	}

	/**
	 * Returns the attributes of the Placemark.
	 * 
	 * @return map of attributes
	 */
	@Override
	public Map<String, Object> getAttributes() {
		// Built once and then reused, so later changes on the internal side after the first call
		// are seen only if the dictionary reads through to it.
		if (mAttributeMap == null) {
			mAttributeMap = new KeyCheckedDictionary(mCoreKMLPlacemark.getAttributes());
		}
		return mAttributeMap;
	}

	/**
	 * If this is a multi-geometry, returns the individual geometries
	 * 
	 * @return the geometries
	 */
	public List<KmlGeometry> getGeometries() {
		// Built on first call and reused; every caller gets the same list instance.
		if (mKmlGeometryList == null) {
			mKmlGeometryList = new CacheFileResolver<KmlGeometry>(mCoreKMLPlacemark.getGeometries());
		}
		return mKmlGeometryList;
	}

	/**
	 * If this is a multi-geometry, returns the first geometry
	 * 
	 * @return First geometry or null
	 */
	@Override
	public Geometry getGeometry() {
		// Cached after the first non-null result. A null result is not cached, so the conversion
		// is retried on each call.
		if (mGeometry == null) {
			mGeometry = CoreConverter.toGeometry(mCoreKMLPlacemark.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * The type of Graphic this Placemark contains
	 * 
	 * @return the GraphicType property value
	 */
	public GraphicType getGraphicType() {
		return CoreConverter.convertEnum(mCoreKMLPlacemark.getGraphicType(), com.esri.arcgisruntime.ogc.kml.KmlPlacemark.GraphicType.class);
	}

	/**
	 * Not implemented
	 * 
	 * @param geometry
	 */
	@Override
	public void setGeometry(Geometry geometry) {
		// Placemark geometry is read-only through this class; callers must not rely on
		// setGeometry.
		throw new UnsupportedOperationException("Not implemented");
	}
}
