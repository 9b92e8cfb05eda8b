/*
 * Starts or retries the download for one transformation row through
 * ProjectionEngineFilesDownloadManager, sending progress to a new DownloadProgressHandler for the
 * same row and view model.
 */
package app.locationprofile;

import android.content.Context;

public final class TransformationDownloadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final TransformationPickerViewModel viewModel;
    public final DatumTransformationViewModel downloadItem;

    public TransformationDownloadLambda(DatumTransformationViewModel downloadItem, TransformationPickerViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.downloadItem = downloadItem;
    }

    @Override
    public final Object invoke() {
        viewModel.getClass();
        Context context = ProjectionEngineFilesDownloadManager.applicationContext;
        // The row is marked Downloading only when requestTransformation returns true; on false its
        // status stays as it was.
        if (ProjectionEngineFilesDownloadManager.INSTANCE.requestTransformation(downloadItem.datumTransformation, new DownloadProgressHandler(downloadItem, viewModel))) {
            downloadItem.status.setValue(DatumTransformationViewModel.DatumTransformationStatus.Downloading);
        }
        return kotlin.Unit.INSTANCE;
    }
}
