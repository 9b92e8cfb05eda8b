/*
 * Click handler for the start screen: when camera permission is already granted it triggers the
 * barcode scanner event at once, and otherwise it launches a ShowBarcodeScannerJob in the view
 * model's coroutine scope. The clicked view is not used.
 */
package com.esri.fieldmaps;

import android.view.View;
import app.editing.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.PermissionHelper;
import androidx.lifecycle.ViewModelKt;

public final class StartFragmentLocationClickHandler extends Lambda implements Function1 {
    public final StartFragment fragment;

    public StartFragmentLocationClickHandler(StartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        View it = (View) p1;

        StartViewModel startViewModel = fragment.getViewModel();

        if (PermissionHelper.INSTANCE.checkCameraPermission() == PermissionHelper.PermissionStatus.Granted) {
            CoroutineLauncher.trigger(startViewModel.showBarcodeScannerEvent);
        } else {
            // Running in viewModelScope cancels the job when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(startViewModel), null, null, (scope, continuation) -> new ShowBarcodeScannerJob(startViewModel).run(continuation), 3);
        }

        return Unit.INSTANCE;
    }
}
