package app.locationprofile;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.FieldMapsException;

/**
 * Tracks download progress for one transformation and reports combined progress across all
 * transformations of the updater.
 */
public final class TransformationProgressHandler extends ce.k_2 implements be.l_2 {

  public TransformationProgressHandler(
    LocationProfileUpdater updater,
    DatumTransformation transformation,
    MutableLiveData progressLiveData,
    kotlinx.coroutines.k_2 continuation
  ) {
    super(1);

    aggregate = updater;
    this.transformation = transformation;
    this.progressLiveData = progressLiveData;
    this.continuation = continuation;
  }

  public final LocationProfileUpdater aggregate;

  public final DatumTransformation transformation;

  public final MutableLiveData<Integer> progressLiveData;

  public final kotlinx.coroutines.j_2<rd.o_2> continuation;

  @Override
  public final Object j(Object var1) {
    DownloadProgressState progress = (DownloadProgressState) var1;
    ce.j_2.e(progress, "progress");

    // Status ordinals: 0 is progress, 1 completes the wait, 2 resumes it with an offline error.
    switch (progress.status.ordinal()) {
      case 0: {
        aggregate.cache.put(transformation, progress);

        if (aggregate.transformations.isEmpty()) break;

        int total = 0;
        int downloaded = 0;
        for (DatumTransformation item : aggregate.transformations) {
          DownloadProgressState state = (DownloadProgressState) aggregate.cache.get(item);
          // No percentage is published until every transformation has reported at least once.
          if (state == null) return rd.o_2.a;

          total += state.totalSize;
          downloaded += state.downloadedSize;
        }

        // Example: 30 of 120 bytes gives 25; a zero total gives 0 so there is no division by zero.
        Integer percent = total > 0 && downloaded >= 0 ? (int) ((double) downloaded / total * 100) : 0;
        progressLiveData.i(percent);
        break;
      }
      case 1:
        continuation.i(rd.o_2.a);
        break;
      case 2:
        continuation.i(ad.e_2.u(FieldMapsException.OfflineException.INSTANCE));
        break;
    }

    return rd.o_2.a;
  }

}
