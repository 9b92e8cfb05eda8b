package app.portal;

import com.esri.arcgisruntime.io.FileDownloadTask;

// Removes the download listeners and cancels the task.
public final class DownloadCancelHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final FileDownloadTask downloadTask;
    public final androidx.lifecycle.MutableLiveData<Integer> progressLiveData;
    public final kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;

    public DownloadCancelHandler(FileDownloadTask fileDownloadTask, androidx.lifecycle.MutableLiveData liveData, kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuationImpl) {
        super(1);
        this.downloadTask = fileDownloadTask;
        this.progressLiveData = liveData;
        this.continuation = continuationImpl;
    }

    @Override
    public final kotlin.Unit invoke(Throwable th) {
        FileDownloadTask fileDownloadTask = this.downloadTask;
        // The listeners are rebuilt here rather than reused, so removal only takes effect if
        // DownloadProgressListener and ResumeUnitTask compare equal by their captured fields.
        fileDownloadTask.removeProgressChangedListener(new DownloadProgressListener(this.progressLiveData, fileDownloadTask));
        fileDownloadTask.removeTaskDoneListener(new ResumeUnitTask(this.continuation));
        // Cancelling after the listeners are removed means the done listener never resumes a
        // continuation that is already being cancelled.
        fileDownloadTask.cancel();
        return kotlin.Unit.INSTANCE;
    }
}
