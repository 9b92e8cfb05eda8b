/*
 * Map touch listener for the edit feature screen. Long presses are swallowed, and each confirmed
 * single tap is handed to a TapHandlingCoroutine launched on the view model scope.
 */
package app.editing;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class EditFeatureTouchListener extends DefaultMapViewOnTouchListener {
    public final EditFeatureSheetController handler;

    public EditFeatureTouchListener(final Context context, final MapView mapView, final EditFeatureSheetController handler) {
        super(context, mapView);
        this.handler = handler;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // Replaces the default long-press behaviour with no action at all.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        final EditFeatureSheetController handler = this.handler;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(handler.viewModel), null, null, new TapHandlingCoroutine(handler, event, null), 3);
        // Returns true at once, so the tap is marked consumed before the coroutine has run.
        return true;
    }
}
