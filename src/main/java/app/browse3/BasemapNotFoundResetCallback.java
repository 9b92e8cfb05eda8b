/*
 * Handles the same basemap-not-found prompt as the plain callback and tracks the same analytics
 * events. The difference is that the positive button also sets the view model's promptRequest to
 * null. Any other button tracks a cancel event and posts Unit on the error event. Unit is returned
 * either way.
 */
package app.browse3;

import app.editing.CoroutineLauncher;

import offline.analytics.OfflineEvent;
import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BasemapNotFoundResetCallback extends Lambda implements Function1 {
    public final DownloadMapAreaViewModel viewModel;

    public BasemapNotFoundResetCallback(DownloadMapAreaViewModel viewModel) {
        this.viewModel = viewModel;
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        // A null button throws here, so neither event is tracked.
        Intrinsics.checkNotNullParameter(type, "type");
        DialogButton dialogButton = DialogButton.Positive;
        DownloadMapAreaViewModel downloadMapAreaViewModel = this.viewModel;
        if (type == dialogButton) {
            OfflineEvent.ReferenceBasemapNotFoundContinueAdhoc.track();
            // promptRequest is cleared only on the continue path. The cancel path leaves it
            // unchanged and signals through the error event instead.
            downloadMapAreaViewModel.promptRequest.setValue(null);
        } else {
            OfflineEvent.ReferenceBasemapNotFoundCancelAdhoc.track();
            CoroutineLauncher.postEvent(downloadMapAreaViewModel.mutableErrorEvent, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
