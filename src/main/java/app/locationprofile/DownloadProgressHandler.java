/*
 * Progress callback for one datum transformation download that switches on the ordinal of the
 * reported status. Ordinal 0 copies scaled sizes into the row's live data. Ordinal 1 clears the
 * view model's pending item and posts the catalog's matching transformation as a transformation
 * event. Ordinal 2 clears the pending item, posts a failure event that carries a retry action, and
 * marks the row downloadable again. Any other ordinal changes nothing.
 */
package app.locationprofile;

import app.editing.CoroutineLauncher;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

import java.util.Iterator;
import java.util.List;

public final class DownloadProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final DatumTransformationViewModel downloadItem;

    public final TransformationPickerViewModel viewModel;

    public DownloadProgressHandler(DatumTransformationViewModel downloadItem, TransformationPickerViewModel viewModel) {
        super(1);
        this.downloadItem = downloadItem;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object option) {
        DownloadProgressState downloadProgressState = (DownloadProgressState) option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadProgressState, "downloadProgressState");

        switch (downloadProgressState.status.ordinal()) {
            case 0:
                // Both sizes are divided by 1048576 before posting, so a reported 3145728 shows as
                // 3.
                downloadItem.downloadedSize.setValue(downloadProgressState.downloadedSize / 1048576);
                downloadItem.totalSize.setValue(downloadProgressState.totalSize / 1048576);
                break;
            case 1:
                viewModel.setPendingItem$field_data_app(null);

                // Queries the catalog again for the same input and output spatial references, so
                // the posted transformation comes from a fresh lookup made after the download.
                List<DatumTransformation> transformations = TransformationCatalog.getTransformationsBySuitability(downloadItem.datumTransformation.getInputSpatialReference(), downloadItem.datumTransformation.getOutputSpatialReference());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transformations, "getTransformationsBySuit\u2026nce\n                    )");

                DatumTransformation fromName = downloadItem.datumTransformation;
                Object obj = transformations;
                // Finds the first transformation whose name equals the downloaded one's; obj ends
                // as null when none matches, including when the list is empty.
                Iterator iterator = transformations.iterator();
                while (true) {
                    boolean condition = iterator.hasNext();
                    if (condition) {
                        obj = iterator.next();
                        DatumTransformation datumTransformation = (DatumTransformation) obj;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(datumTransformation.getName(), fromName.getName())) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                DatumTransformation obj2 = ((DatumTransformation) obj);
                // Falls back to the row's own transformation when the catalog lookup found no name
                // match.
                if (obj2 == null) {
                    obj2 = fromName;
                }
                CoroutineLauncher.postEvent(viewModel.getTransformationEvents(), obj2);
                break;
            case 2:
                viewModel.setPendingItem$field_data_app(null);
                // The retry action is a TransformationDownloadLambda for the same row and view
                // model, so invoking it requests this download again with a new handler.
                CoroutineLauncher.postEvent(viewModel.getDownloadFailedEvents(), new TransformationPickerViewModel.DownloadFailedInfo(downloadProgressState, new TransformationDownloadLambda(downloadItem, viewModel)));
                downloadItem.status.setValue(DatumTransformationViewModel.DatumTransformationStatus.Downloadable);
        }
        return kotlin.Unit.INSTANCE;
    }

}
