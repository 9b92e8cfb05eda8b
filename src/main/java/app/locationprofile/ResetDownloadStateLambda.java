/*
 * Resets one datum transformation download. It clears the picker's pending item, removes the
 * transformation through the download manager singleton, and then marks the item Downloadable
 * again.
 */
package app.locationprofile;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetDownloadStateLambda extends Lambda implements Function0 {
    public final TransformationPickerViewModel downloadState;
    public final DatumTransformationViewModel state;

    public ResetDownloadStateLambda(DatumTransformationViewModel datumTransformationViewModel, TransformationPickerViewModel transformationPickerViewModel) {
        super(0);
        this.downloadState = transformationPickerViewModel;
        this.state = datumTransformationViewModel;
    }

    public final Object invoke() {
        this.downloadState.setPendingItem$field_data_app(null);
        Context appContext = ProjectionEngineFilesDownloadManager.applicationContext;
        DatumTransformationViewModel state = this.state;
        ProjectionEngineFilesDownloadManager.INSTANCE.removeTransformation(state.datumTransformation);
        // The status is set after the removal, so observers see Downloadable only once
        // removeTransformation has returned.
        state.status.setValue(DatumTransformationViewModel.DatumTransformationStatus.Downloadable);
        return Unit.INSTANCE;
    }
}
