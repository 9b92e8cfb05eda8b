/*
 * Wraps a core export job so that callers receive its output as a TileCache. Instances come only
 * from createFromInternal, which returns null for a null core job. getResult converts the core
 * result once and then reuses it.
 */
package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;

/**
 * A job that upon completion returns the {@link TileCache} created by the {@code exportTileCache} method in
 * {@code ExportTileCacheTask}.
 *
 * @see ExportTileCacheTask#exportTileCache(ExportTileCacheParameters, String)
 */
public final class ExportTileCacheJob extends Job {

  private TileCache mResult;
  private final CoreExportTileCacheJob mCoreExportTileCacheJob;

  @Override
  public TileCache getResult() {

    if (mResult == null) {
      // While this cached wrapper is non-null, later calls return it instead of converting again.
      mResult = TileCache.createFromInternal(mCoreExportTileCacheJob.getResult());
    }

    return mResult;
  }

  private ExportTileCacheJob(CoreExportTileCacheJob coreExportTileCacheJob) {

    super(coreExportTileCacheJob);
    mCoreExportTileCacheJob = coreExportTileCacheJob;
  }

  public static ExportTileCacheJob createFromInternal(CoreExportTileCacheJob coreExportTileCacheJob) {

    return (coreExportTileCacheJob != null) ?
            new ExportTileCacheJob(coreExportTileCacheJob) :
            null;
  }
}
