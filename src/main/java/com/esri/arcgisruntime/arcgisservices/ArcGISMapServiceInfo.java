package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides information for an {@linkplain ArcGISMapImageLayer ArcGISMapImageLayer} or {@linkplain ArcGISTiledLayer
 * ArcGISTiledLayer}.
 * <p>
 * ArcGISMapServiceInfo reflects the corresponding {@code ArcGIS REST Map Service} of the {@linkplain
 * ArcGISMapImageLayer ArcGISMapImageLayer} or {@linkplain ArcGISTiledLayer ArcGISTiledLayer}. The information includes
 * requirements, limitations, and available capabilities of the respective service, as well as attributes of the map
 * layers that are publicly exposed.
 * </p>
 * <p>
 * The {@linkplain #getUrl() url property} contains the URL of the corresponding {@code ArcGIS REST Map Service}.
 * </p>
 * <p>
 * The {@linkplain #getTableInfos() table infos} contains zero or more tables that can join with and be related to
 * layers of the map. The user of this class must inspect the {@linkplain #getLayerInfos() layer infos} property of this
 * object to obtain information about the map layers published by the service.
 * </p>
 */
public final class ArcGISMapServiceInfo implements JsonSerializable {

	/**
	 * Every getter reads through this proxy. Only the private constructor sets it, and
	 * createFromInternal is the only caller of that constructor, after a null check. So on a built
	 * instance the proxy is never null.
	 */
	private final CoreArcGISMapServiceInfo mCoreMapServiceInfo;

	// JNI cached fields
	private Envelope mFullExtent;
	private Envelope mInitialExtent;
	private SpatialReference mSpatialReference;
	private List<MapServiceLayerIdInfo> mSublayerIdInfos;
	private List<String> mTileServers;
	private TileInfo mTileInfo;
	private List<IdInfo> mTableIdInfos;
	private Unit mUnits;
	private List<String> mSupportedImageFormats;
	private MapServiceCapabilities mMapServiceCapabilities;
	private ServiceTimeInfo mServiceTimeInfo;
	/**
	 * The maps in these two fields are kept as read-only views once built. Writing to a map
	 * returned by the getters throws UnsupportedOperationException.
	 */
	private Map<String, Object> mUnknownJson;
	private Map<String, Object> mUnsupportedJson;

	/**
	 * Creates an ArcGISMapServiceInfo with a {@linkplain CoreArcGISMapServiceInfo CoreArcGISMapServiceInfo}.
	 *
	 * @param coreArcGISMapServiceInfo the proxy for native ArcGISMapServiceInfo
	 */
	private ArcGISMapServiceInfo(CoreArcGISMapServiceInfo coreArcGISMapServiceInfo) {

		// The constructor stores the proxy and nothing else. Every cache field starts null and is
		// filled on first read.
		mCoreMapServiceInfo = coreArcGISMapServiceInfo;
	}

	/**
	 * Assigns value to the internal CoreArcGISMapServiceInfo object
	 *
	 * @param coreArcGISMapServiceInfo the proxy for native ArcGISMapServiceInfo
	 * @return ArcGISMapServiceInfo object initialized with {@linkplain CoreArcGISMapServiceInfo
	 * CoreArcGISMapServiceInfo}
	 */
	public static ArcGISMapServiceInfo createFromInternal(CoreArcGISMapServiceInfo coreArcGISMapServiceInfo) {

		// Null in, null out. A missing native value gives a null wrapper instead of a wrapper
		// around nothing.
		return coreArcGISMapServiceInfo != null ? new ArcGISMapServiceInfo(coreArcGISMapServiceInfo) : null;
	}

	/**
	 * Creates an ArcGISMapServiceInfo from a string in the Esri JSON format, converting the supplied valid JSON string
	 * into an ArcGISMapServiceInfo.
	 *
	 * @param json a string in the Esri JSON format representing ArcGISMapServiceInfo
	 * @return a newly created ArcGISMapServiceInfo
	 * @throws IllegalArgumentException if {@code json} is {@code null}
	 */
	public static ArcGISMapServiceInfo fromJson(String json) {
		// This check runs before any native call. A null string therefore fails with
		// IllegalArgumentException and never reaches the parser.
		ArgumentChecks.checkNotNull(json, "json");
		// If the native parse yields no proxy, this returns null rather than throwing.
		return ArcGISMapServiceInfo.createFromInternal(CoreArcGISMapServiceInfo.fromJson(json));
	}

	/**
	 * Returns whether or not the service allows an application to export an ArcGISMapImageLayer or  an ArcGISTiledLayer
	 * to another compatible application.
	 *
	 * @return true if a compatible client application is allowed to export the map as a tile cache.
	 */
	public boolean canExportTiles() {
		return mCoreMapServiceInfo.getExportTilesAllowed();
	}

	/**
	 * Returns the copyright and usage information for the map data published by the map service.
	 *
	 * @return copyright and usage information for the map data published by the map service
	 */
	public String getAttribution() {
		return mCoreMapServiceInfo.getAttribution();
	}

	/**
	 * Returns the capabilities supported by this service.
	 *
	 * @return the capabilities supported by this service
	 */
	public MapServiceCapabilities getCapabilities() {

		// Lazy cache. The wrapper is built on the first call and the same instance is returned
		// afterward. If the native side yields null, the field stays null and each later call asks
		// the proxy again.
		if (mMapServiceCapabilities == null) {
			mMapServiceCapabilities = MapServiceCapabilities.createFromInternal((mCoreMapServiceInfo.getCapabilities()));
		}
		return mMapServiceCapabilities;
	}

	/**
	 * Returns the current version based on which the service is published.
	 *
	 * @return the current version based on which the service is published.
	 */
	public String getCurrentVersion() {
		return mCoreMapServiceInfo.getCurrentVersion();
	}

	/**
	 * Returns the map service description.
	 *
	 * @return the map service description.
	 */
	public String getDescription() {
		return mCoreMapServiceInfo.getDescription();
	}

	/**
	 * Returns the default metadata information for the ArcGISMapServiceInfo.
	 *
	 * @return the default metadata information for the ArcGISMapServiceInfo
	 */
	public ServiceDocumentInfo getDocumentInfo() {
		// Not cached. Each call builds a new ServiceDocumentInfo wrapper, so two calls may give
		// distinct objects.
		return ServiceDocumentInfo.createFromInternal(mCoreMapServiceInfo.getDocumentInfo());
	}

	/**
	 * Returns the extent of the entire map coverage area.
	 *
	 * @return the extent of the entire map coverage area.
	 */
	public Envelope getFullExtent() {
		// Same lazy pattern as getCapabilities. The envelope is taken at first read and not
		// refreshed afterward.
		if (mFullExtent == null) {
			mFullExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getFullExtent());
		}
		return mFullExtent;
	}

	/**
	 * Returns the default extent of ArcGISMapServiceInfo.
	 *
	 * @return the default extent of ArcGISMapServiceInfo
	 */
	public Envelope getInitialExtent() {
		if (mInitialExtent == null) {
			mInitialExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getInitialExtent());
		}
		return mInitialExtent;
	}

	/**
	 * Returns an internal object that accesses the data of {@linkplain CoreArcGISMapServiceInfo
	 * CoreArcGISMapServiceInfo}.
	 *
	 * @return an internal object that allows access to the data of {@linkplain CoreArcGISMapServiceInfo
	 * ArcGISMapServiceInfo}
	 */
	public CoreArcGISMapServiceInfo getInternal() {
		// This exposes the shared proxy itself. The cached wrappers in this class were built from
		// it at first read and are never rebuilt.
		return mCoreMapServiceInfo;
	}

	/**
	 * Returns a collection of MapServiceLayerIdInfo objects.
	 *
	 * @return a collection of MapServiceLayerIdInfo objects
	 */
	public List<MapServiceLayerIdInfo> getLayerInfos() {
		if (mSublayerIdInfos == null) {
			// The converted list is built once and then shared by every caller of this method.
			mSublayerIdInfos = ListConverter.toList(mCoreMapServiceInfo.getLayerInfos());
		}
		return mSublayerIdInfos;
	}

	/**
	 * Returns the name of this service's map.
	 *
	 * @return map name of service
	 */
	public String getMapName() {
		return mCoreMapServiceInfo.getMapName();
	}

	/**
	 * Returns the maximum number of exported tiles allowed by the service to be returned any one time.
	 *
	 * @return the maximum number of exported tiles allowed by the service to be returned any one time
	 * @see #canExportTiles()
	 */
	public int getMaxExportTilesCount() {
		return mCoreMapServiceInfo.getMaxExportTilesCount();
	}

	/**
	 * Returns the maximum number of vertical pixels that are returned by a server within a single image.
	 *
	 * @return the maximum number of vertical pixels that are returned by a server within a single image
	 */
	public int getMaxImageHeight() {
		return mCoreMapServiceInfo.getMaxImageHeight();
	}

	/**
	 * Returns the maximum number of horizontal pixels returned by a server within a single image.
	 *
	 * @return the maximum number of horizontal pixels returned by a server within a single image
	 */
	public int getMaxImageWidth() {
		return mCoreMapServiceInfo.getMaxImageWidth();
	}

	/**
	 * Returns the maximum number of records per query from each layer in the map service.
	 *
	 * @return the maximum number of records per query from each layer in the map service
	 */
	public int getMaxRecordCount() {
		// This returns an int, while the sublayer's getMaxRecordCount returns a long. Widen rather
		// than narrow when comparing the two.
		return mCoreMapServiceInfo.getMaxRecordCount();
	}

	/**
	 * The maximum scale for which tiles are available in this tiled map service, or 0 if the service has no maximum
	 * scale.
	 *
	 * @return the maximum scale for which tiles are available in this tiled map service, or 0 if the service has no
	 * maximum scale
	 */
	public double getMaxScale() {
		return mCoreMapServiceInfo.getMaxScale();
	}

	/**
	 * The minimum scale for which tiles are available in this tiled map service, or 0 if the service has no minimum
	 * scale.
	 *
	 * @return the minimum scale for which tiles are available in this tiled map service, or 0 if the service has no
	 * minimum scale
	 */
	public double getMinScale() {
		return mCoreMapServiceInfo.getMinScale();
	}

	/**
	 * Returns the description of this service.
	 *
	 * @return the description of this service
	 * @see #getDescription()
	 */
	public String getServiceDescription() {
		return mCoreMapServiceInfo.getServiceDescription();
	}

	/**
	 * Returns the source type of the corresponding map service.
	 *
	 * @return the source type of the corresponding map service
	 */
	public ServiceSourceType getServiceSourceType() {
		// The native enum is converted on every call; the result is not cached.
		return CoreConverter.toServiceSourceType(mCoreMapServiceInfo.getServiceSourceType());
	}

	/**
	 * Returns the spatial reference for the {@linkplain #getInitialExtent() initialExtent}, {@linkplain
	 * #getFullExtent() fullExtent} and {@linkplain #getTileInfo() tileInfo}.
	 *
	 * @return the spatial reference of the service
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreMapServiceInfo.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * Returns formats supported by the image service.
	 *
	 * @return formats type supported by the image service
	 * @see #getUrl() Url
	 */
	public List<String> getSupportedImageFormatTypes() {
		if (mSupportedImageFormats == null) {
			mSupportedImageFormats = ListConverter.toList(mCoreMapServiceInfo.getSupportedImageFormatTypes());
		}
		return mSupportedImageFormats;
	}

	/**
	 * Returns a list of tables for the associated service.
	 *
	 * @return list of tables for the associated service
	 */
	public List<IdInfo> getTableInfos() {
		if (mTableIdInfos == null) {
			mTableIdInfos = ListConverter.toList(mCoreMapServiceInfo.getTableInfos());
		}
		return mTableIdInfos;
	}

	/**
	 * Returns the tiling scheme information if the requested map service is a tiled map service.
	 *
	 * @return the tiling scheme information if the requested map service is a tiled map service
	 */
	public TileInfo getTileInfo() {
		if (mTileInfo == null) {
			mTileInfo = TileInfo.createFromInternal(mCoreMapServiceInfo.getTileInfo());
		}
		return mTileInfo;
	}

	/**
	 * Returns the server or a list of servers for where the tiles are hosted, if the requested service is a tiled map
	 * service.
	 *
	 * @return server or a list of servers for where the tiles are hosted, if the requested service is a tiled map
	 * service
	 */
	public List<String> getTileServers() {
		if (mTileServers == null) {
			mTileServers = ListConverter.toList(mCoreMapServiceInfo.getTileServers());
		}
		return mTileServers;
	}

	/**
	 * Returns the time information of the map service.
	 *
	 * @return the time information of the map service
	 */
	public ServiceTimeInfo getTimeInfo() {
		if (mServiceTimeInfo == null) {
			mServiceTimeInfo = ServiceTimeInfo.createFromInternal(mCoreMapServiceInfo.getTimeInfo());
		}
		return mServiceTimeInfo;
	}

	/**
	 * Returns the linear unit used by the service.
	 *
	 * @return the linear unit used by the service
	 */
	public Unit getUnit() {
		if (mUnits == null) {
			// The unit is converted once and the same Unit is returned on later calls. A null
			// conversion result is not cached.
			mUnits = com.esri.arcgisruntime.geometry.Unit.createFromInternal(mCoreMapServiceInfo.getUnit());
		}
		return mUnits;
	}

	@Override
	public Map<String, Object> getUnknownJson() {
		if (mUnknownJson == null) {
			// The NativeMapWrapper is built once and reused. Collections.unmodifiableMap makes
			// put, remove and clear throw UnsupportedOperationException.
			mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreMapServiceInfo.getUnknownJson()));
		}
		return mUnknownJson;
	}

	@Override
	public Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			// Same pattern as getUnknownJson, applied to the unsupported-JSON entries.
			mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreMapServiceInfo.getUnsupportedJson()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Gets the URL of the ArcGISMapServiceInfo.
	 * <ul>
	 * <em>Generic</em>
	 * <pre>{@code
	 * // [host]/arcgis/rest/services/[folder]/[serviceName]
	 * }</pre>
	 * </ul>
	 *
	 * @return URL of ArcGISMapServiceInfo in String format
	 */
	public String getUrl() {
		// Not cached. Each call reads the native value.
		return mCoreMapServiceInfo.getUrl();
	}

	/**
	 * Returns whether the image tile of ArcGISMapServiceInfo is fused.
	 *
	 * @return true if the image tile of ArcGISMapServiceInfo is fused; otherwise, it returns false
	 * @see #getTileInfo()
	 */
	public boolean hasSingleFusedMapCache() {
		return mCoreMapServiceInfo.getSingleFusedMapCache();
	}

	/**
	 * Returns a value indicating whether compact v2 is allowed.
	 *
	 * @return true if compact V2 is allowed; otherwise, it returns false
	 * @see #canExportTiles()
	 */
	public boolean isExportTileCacheCompactV2Allowed() {
		return mCoreMapServiceInfo.getExportTileCacheCompactV2Allowed();
	}

	/**
	 * Returns whether the service supports dynamic layers.
	 *
	 * @return true if the service supports dynamic layers; false, if it does not
	 * @see ArcGISMapDynamicSublayer
	 */
	public boolean isSupportsDynamicLayers() {
		return mCoreMapServiceInfo.getSupportsDynamicLayers();
	}

	@Override
	public String toJson() {
		// Serialization is done entirely by the native proxy. The cached Java wrappers play no
		// part in the output.
		return mCoreMapServiceInfo.toJson();
	}

}
