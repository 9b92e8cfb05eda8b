/*
 * Listens to the progress events of a FileDownloadTask. Each callback passes the stored task and
 * LiveData to AppHelpers.reportProgress, so the progress shown comes from the task, not the event.
 */
package app.portal;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.io.FileDownloadTask;

import app.featureutils.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DownloadProgressObserver implements FileDownloadTask.ProgressChangedListener {

  public final MutableLiveData<Integer> progress;

  public final FileDownloadTask downloadTask;

  public DownloadProgressObserver(@NotNull MutableLiveData<Integer> progress, @NotNull FileDownloadTask downloadTask) {
    this.progress = progress;
    this.downloadTask = downloadTask;
  }

  @Override
  public void progressChanged(@NotNull FileDownloadTask.ProgressChangedEvent p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    // The event is only null-checked, and its contents are not forwarded.
    AppHelpers.reportProgress(progress, downloadTask);
  }

}
