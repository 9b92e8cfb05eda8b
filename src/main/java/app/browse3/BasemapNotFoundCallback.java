/*
 * Handles the button pressed on the reference-basemap-not-found prompt. The positive button only
 * records a continue event, while any other button records a cancel event and posts Unit on the
 * view model's error event. Unit is returned in both cases.
 */
package app.browse3;

import app.editing.CoroutineLauncher;

import offline.analytics.OfflineEvent;
import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BasemapNotFoundCallback extends Lambda implements Function1 {
    public final DownloadMapAreaViewModel viewModel;

    public BasemapNotFoundCallback(DownloadMapAreaViewModel viewModel) {
        this.viewModel = viewModel;
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        // Throws if the dialog passes null, before any event is tracked.
        Intrinsics.checkNotNullParameter(type, "type");
        if (type == DialogButton.Positive) {
            OfflineEvent.ReferenceBasemapNotFoundContinueAdhoc.track();
        } else {
            OfflineEvent.ReferenceBasemapNotFoundCancelAdhoc.track();
            // Only the cancel path signals an error; continuing leaves the view model's state as
            // it is.
            CoroutineLauncher.postEvent(this.viewModel.mutableErrorEvent, Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
