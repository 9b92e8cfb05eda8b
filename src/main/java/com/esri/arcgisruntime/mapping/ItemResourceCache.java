package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreItemResourceCache;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * A cache of item resources stored at a local path.
 */
public final class ItemResourceCache implements Loadable {

    private final CoreItemResourceCache mCoreItemResourceCache;
    private LocalItem mItem;
    private final LoadableDelegate mLoadableImpl;

    /**
     * Constructs a new ItemResourceCache object from its path.
     *
     * @param path location of the local cache.
     */
    public ItemResourceCache(String path) {
        this(createCoreCache(path));
    }

    private ItemResourceCache(CoreItemResourceCache coreItemResourceCache) {
        mCoreItemResourceCache = coreItemResourceCache;
        mLoadableImpl = new LoadableDelegate(this, coreItemResourceCache, null);
    }

    private static CoreItemResourceCache createCoreCache(String path) {
        ArgumentChecks.checkNotNull(path, "path");
        return new CoreItemResourceCache(path);
    }

    /**
     * Creates an ItemResourceCache from its internal implementation.
     *
     * @param coreItemResourceCache The internal implementation to build the {@link ItemResourceCache} from.
     * @return an instance of {@link ItemResourceCache} that uses the specified {@code coreItemResourceCache} as its
     * internal implementation, or null if it is null.
     */
    public static ItemResourceCache createFromInternal(CoreItemResourceCache coreItemResourceCache) {
        return (coreItemResourceCache != null) ? new ItemResourceCache(coreItemResourceCache) : null;
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableImpl.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableImpl.addLoadStatusChangedListener(listener);
    }

    @Override
    public void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    public CoreItemResourceCache getInternal() {
        return mCoreItemResourceCache;
    }

    /**
     * The item associated with the cache.
     */
    public LocalItem getItem() {
        if (mItem == null) {
            mItem = LocalItem.createFromInternal(mCoreItemResourceCache.getItem());
        }
        return mItem;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
    }

    /**
     * The path of this item resource cache.
     */
    public String getPath() {
        return mCoreItemResourceCache.getPath();
    }

    @Override
    public void loadAsync() {
        mLoadableImpl.loadAsync();
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableImpl.removeDoneLoadingListener(runnable);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableImpl.removeLoadStatusChangedListener(listener);
    }

    @Override
    public void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }
}
