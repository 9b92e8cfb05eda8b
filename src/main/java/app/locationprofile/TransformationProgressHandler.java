/*
 * Progress callback for one datum transformation's download within a LocationProfileUpdater batch.
 * Each progress update is cached per transformation on the updater. Once every transformation in
 * the batch has reported, the combined percentage is posted to progressLiveData. Other statuses
 * resume the waiting coroutine, either normally or with an offline failure.
 */
package app.locationprofile;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.FieldMapsException;

public final class TransformationProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public TransformationProgressHandler(
    LocationProfileUpdater updater,
    DatumTransformation transformation,
    MutableLiveData progressLiveData,
    kotlinx.coroutines.CancellableContinuation continuation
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

  public final kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;

  @Override
  public final Object invoke(Object var1) {
    DownloadProgressState progress = (DownloadProgressState) var1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");

    // Branches on the status enum's ordinal: 0 aggregates progress, 1 resumes normally, 2 resumes
    // with the offline failure, and any other ordinal does nothing.
    switch (progress.status.ordinal()) {
      case 0: {
        aggregate.cache.put(transformation, progress);

        if (aggregate.transformations.isEmpty()) break;

        int total = 0;
        int downloaded = 0;
        for (DatumTransformation item : aggregate.transformations) {
          DownloadProgressState state = (DownloadProgressState) aggregate.cache.get(item);
          // Nothing is posted until every transformation in the batch has cached a state, so early
          // reports from one download do not stand in for the whole batch.
          if (state == null) return kotlin.Unit.INSTANCE;

          total += state.totalSize;
          downloaded += state.downloadedSize;
        }

        // Example: totals of 300 and 100 with 150 and 100 downloaded give 250 of 400, so 62.5 is
        // truncated and 62 is posted. A zero total posts 0.
        Integer percent = total > 0 && downloaded >= 0 ? (int) ((double) downloaded / total * 100) : 0;
        // Uses postValue, so this may run off the main thread.
        progressLiveData.postValue(percent);
        break;
      }
      case 1:
        continuation.resumeWith(kotlin.Unit.INSTANCE);
        break;
      case 2:
        continuation.resumeWith(kotlin.ResultKt.createFailure(FieldMapsException.OfflineException.instance));
        break;
    }

    return kotlin.Unit.INSTANCE;
  }

}
