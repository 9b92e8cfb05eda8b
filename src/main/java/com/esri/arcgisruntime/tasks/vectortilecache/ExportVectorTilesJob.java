package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A job to export vector tiles.
 *
 * @see ExportVectorTilesTask
 * @see ExportVectorTilesParameters
 */
public final class ExportVectorTilesJob extends Job {

    /**
     * Core job wrapped by this instance; fixed for the object's lifetime and the source of every
     * value read below.
     */
    private final CoreExportVectorTilesJob mCoreExportVectorTilesJob;
    private ExportVectorTilesParameters mExportVectorTilesParameters;
    private ExportVectorTilesResult mResult;
    private PortalItem mPortalItem;

    @Override
    public ExportVectorTilesResult getResult() {
        // The wrapper is built on first call and then reused, so later calls return the same
        // object even if the core result changes.
        if (mResult == null) {
            mResult = ExportVectorTilesResult.createFromInternal(mCoreExportVectorTilesJob.getResult());
        }
        return mResult;
    }

    private ExportVectorTilesJob(CoreExportVectorTilesJob coreExportVectorTilesJob) {
        super(coreExportVectorTilesJob);
        mCoreExportVectorTilesJob = coreExportVectorTilesJob;
        // When the core job asks for its portal item to have a request handler, the item is
        // re-wrapped so the Java side holds an object built from the core item.
        mCoreExportVectorTilesJob.setEnsurePortalItemHasRequestHandlerListener(() -> loadPortalItem());
    }

    private void loadPortalItem() {
        mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesJob.getPortalItem());
    }

    /**
     * Creates an ExportVectorTilesJob from an internal CoreExportVectorTilesJob.
     * 
     * @param internal a CoreExportVectorTilesJob
     * @return ExportVectorTilesJob from an internal CoreExportVectorTilesJob.
     */
    public static ExportVectorTilesJob createFromInternal(final CoreExportVectorTilesJob internal) {
        // A null core job maps to a null job rather than an exception, so callers must check the
        // return value.
        if (internal == null) {
            return null;
        } else {
            return new ExportVectorTilesJob(internal);
        }
    }

    /**
     * Gets the path to the item resource cache file generated upon export.
     *
     * @return a String with the item resource cache file path.
     */
    public String getItemResourceCachePath() {
        return mCoreExportVectorTilesJob.getItemResourceCachePath();
    }

    /**
     * Gets the parameters of this job.
     *
     * @return the parameters used by this job
     */
    public ExportVectorTilesParameters getParameters() {
        // Built once and cached; later changes to the core parameters are seen through the cached
        // wrapper, not by a rebuild.
        if (mExportVectorTilesParameters == null) {
            mExportVectorTilesParameters = ExportVectorTilesParameters.createFromInternal(mCoreExportVectorTilesJob.getParameters());
        }
        return mExportVectorTilesParameters;
    }

    /**
     * Gets the path to the vector tile cache file generated upon export.
     *
     * @return a String with the vector tile cache file path.
     */
    public String getVectorTileCachePath() {
        return mCoreExportVectorTilesJob.getVectorTileCachePath();
    }
}
