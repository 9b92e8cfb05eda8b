/*
 * Handles map touches while several features are being picked. Long presses do nothing, and each
 * confirmed single tap starts a SingleTapSelectionTask in the presenter's view model scope and
 * reports the tap as consumed.
 */
package app.editmultiple;

import android.content.Context;
import android.view.MotionEvent;

import app.editing.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class EditMultipleTouchListener extends DefaultMapViewOnTouchListener {

    /**
     * Gives each tap task access to the presenter and through it the view model.
     */
    public final EditMultipleSheetPresenter controller;

    public EditMultipleTouchListener(Context context, MapView mapView, EditMultipleSheetPresenter controller) {
        super(context, mapView);
        this.controller = controller;
    }

    // Long presses are ignored while selecting features.
    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Tied to the view model's scope, so the tap work ends when that view model is cleared.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(controller.viewModel),
                null,
                null,
                new SingleTapSelectionTask(controller, event, null),
                3);
        // True marks the tap as consumed, so the default single-tap handling of the map view does
        // not also run.
        return true;
    }

}
