package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.raster.GeoPackageRaster;

import java.util.List;

/**
 * A connection to a GeoPackage file, giving access to its {@link GeoPackageFeatureTable feature tables} and
 * {@link GeoPackageRaster rasters}.
 */
public final class GeoPackage implements Loadable {

	/**
	 * Only closed by an explicit call to close(); no shown code closes it for you.
	 */
	private final CoreGeoPackage mCoreGeoPackage;
	private final LoadableDelegate mLoadableInner;

	private List<GeoPackageFeatureTable> mFeatureTables;
	private List<GeoPackageRaster> mRasters;

	/**
	 * Called by the cache for a core object it has no wrapper for yet. It passes false, so the
	 * constructor does not call put itself.
	 */
	private static final WrapperCache.Callback<CoreGeoPackage, GeoPackage> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreGeoPackage, GeoPackage>() {
		@Override
		public GeoPackage create(CoreGeoPackage instanceToWrap) {
			return new GeoPackage(instanceToWrap, false);
		}
	};

	private static final WrapperCache<CoreGeoPackage, GeoPackage> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

	/**
	 * Create a GeoPackage from file by specifying the file path of the GeoPackage.
	 *
	 * @param path the path of the geopackage file
	 */
	public GeoPackage(String path) {
		// The path is checked inside the this(...) argument, so an empty path fails before any
		// core object or wrapper exists.
		this(createCoreGeoPackage(path), true);
	}

	// PRIVATE CONSTRUCTOR

	private GeoPackage(CoreGeoPackage coreGeoPackage, boolean mustCreateCachedWrapper) {
		mCoreGeoPackage = coreGeoPackage;
		mLoadableInner = new LoadableDelegate(this, mCoreGeoPackage, new RequestListener() {
			@Override
			public void onRequest(CoreRequest request) {
				throw new UnsupportedOperationException("Not implemented");
			}
		});
		// Only wrappers built from a path register themselves, so createFromInternal on their core
		// object returns this same instance.
		if (mustCreateCachedWrapper) {
			WRAPPER_CACHE.put(this, coreGeoPackage);
		}
	}

	private static CoreGeoPackage createCoreGeoPackage(String path) {
		ArgumentChecks.checkNotEmpty(path, "path");
		return new CoreGeoPackage(path);
	}

	public static GeoPackage createFromInternal(CoreGeoPackage coreGeoPackage) {
		// A null core object gives null rather than a wrapper.
		return coreGeoPackage != null ? WRAPPER_CACHE.get(coreGeoPackage) : null;
	}

	// METHODS

	@Override
	public void addDoneLoadingListener(Runnable runnable) {
		mLoadableInner.addDoneLoadingListener(runnable);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Closes the GeoPackage.
	 */
	public void close() {
		mCoreGeoPackage.close();
	}

	/**
	 * A collection of all GeoPackageFeatureTable tables.
	 *
	 * @return a list of tables
	 */
	public List<GeoPackageFeatureTable> getGeoPackageFeatureTables() {
		// Converted on the first call; later calls return the same list.
		if (mFeatureTables == null) {
			mFeatureTables = ListConverter.convert(mCoreGeoPackage.getGeoPackageFeatureTables());
		}
		return mFeatureTables;
	}

	/**
	 * A collection of all raster tables in the GeoPackage.
	 *
	 * @return a list of tables
	 */
	public List<GeoPackageRaster> getGeoPackageRasters() {
		// Same rule as the feature tables: converted once, then reused.
		if (mRasters == null) {
			mRasters = ListConverter.convert(mCoreGeoPackage.getGeoPackageRasters());
		}
		return mRasters;
	}

	// EXTERNAL METHOD

	public CoreGeoPackage getInternal() {
		return mCoreGeoPackage;
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * The file path of the GeoPackage.
	 *
	 * @return the file path of the GeoPackage
	 */
	public String getPath() {
		return mCoreGeoPackage.getPath();
	}

	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable runnable) {
		return mLoadableInner.removeDoneLoadingListener(runnable);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

}
