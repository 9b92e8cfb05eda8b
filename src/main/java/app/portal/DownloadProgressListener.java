/*
 * Feeds the progress events of a FileDownloadTask into a LiveData. Each progressChanged callback
 * hands the task and the LiveData held since construction to AppHelpers.reportProgress.
 */
package app.portal;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.io.FileDownloadTask;

import app.featureutils.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DownloadProgressListener implements FileDownloadTask.ProgressChangedListener {

  public final MutableLiveData<Integer> progress;

  public final FileDownloadTask downloadTask;

  public DownloadProgressListener(@NotNull MutableLiveData<Integer> progress, @NotNull FileDownloadTask downloadTask) {
    this.progress = progress;
    this.downloadTask = downloadTask;
  }

  @Override
  public void progressChanged(@NotNull FileDownloadTask.ProgressChangedEvent p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");

    // Only the stored task and LiveData are passed on, and the event object is not.
    AppHelpers.reportProgress(progress, downloadTask);
  }

}
