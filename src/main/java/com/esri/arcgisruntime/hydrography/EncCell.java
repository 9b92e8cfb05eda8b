package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreENCCell;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * Represents an ENC cell with its dataset and load status.
 */
public final class EncCell implements Loadable {
    private final CoreENCCell mCoreENCCell;
    private final LoadableDelegate mLoadableInner;
    private EncDataset mEncDataset;

    /**
     * Constructs a new ENC cell from the specified cell file path.
     *
     * @param path the path to the cell file
     */
    public EncCell(String path) {
        // Validation runs in a static helper because a call to this() must come first in the
        // constructor; an invalid path fails before any native cell is created.
        this(createCoreCellFromPath(path));
    }

    private static CoreENCCell createCoreCellFromPath(String path) {
        ArgumentChecks.checkNotEmpty(path,"path");
        return new CoreENCCell(path);
    }

    /**
     * Constructs a new ENC cell from the specified ENC dataset.
     *
     * @param dataset the ENC dataset that the cell represents
     */
    public EncCell(EncDataset dataset) {
        // The dataset is validated before the native cell is built, so a null dataset never
        // reaches getInternal().
        this(createCoreCellFromDataset(dataset));
        // The field is set only after this() returns, so getDataset() hands back the caller's own
        // instance instead of wrapping the native dataset again.
        mEncDataset = dataset;
    }

    private static CoreENCCell createCoreCellFromDataset(EncDataset dataset) {
        ArgumentChecks.checkNotNull(dataset,"dataset");
        return new CoreENCCell(dataset.getInternal());
    }

    /**
     * The public constructors and createFromInternal all funnel here, so every instance gets its
     * own load delegate bound to this native cell.
     */
    private EncCell(CoreENCCell coreENCCell) {
        mCoreENCCell = coreENCCell;
        mLoadableInner = createLoadableInner();
    }

    private LoadableDelegate createLoadableInner() {
        // The load delegate answers request callbacks by throwing, so any request raised while
        // loading fails with UnsupportedOperationException.
        return new LoadableDelegate(this, mCoreENCCell, new RequestListener() {
            @Override
            public void onRequest(CoreRequest request) {
                throw new UnsupportedOperationException("Not implemented");
            }
        });
    }

    public static EncCell createFromInternal(CoreENCCell coreENCCell) {
        // A null native cell maps to null, not to a wrapper around null.
        return coreENCCell != null ? new EncCell(coreENCCell) : null;
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Returns the dataset of this ENC cell.
     *
     * @return an ENC dataset that this cell represents.
     */
    public EncDataset getDataset() {
        // The dataset is wrapped once and cached; later calls return the same object, or keep
        // asking again while the native side returns null.
        if (mEncDataset == null) {
            mEncDataset = EncDataset.createFromInternal(mCoreENCCell.getDataset());
        }
        return mEncDataset;
    }

    public CoreENCCell getInternal() {
        return mCoreENCCell;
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
     * Returns the file path of this cell.
     *
     * @return the file path for this cell
     */
    public String getPath() {
        return mCoreENCCell.getPath();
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
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }
}
