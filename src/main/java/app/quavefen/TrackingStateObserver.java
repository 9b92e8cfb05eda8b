package app.quavefen;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import ce.j_2;

import com.esri.offline.MapSettings;

/**
 * One observer class serves two derived values: mode 0 recomputes whether sharing is enabled, and
 * any other mode recomputes the summary text.
 */
public final class TrackingStateObserver implements i0_2 {
    public final int mode;
    public final f0_2 result;
    public final TrackMyLocationViewModel viewModel;
    public final MapSettings settings;
    
    public TrackingStateObserver(f0_2 result, TrackMyLocationViewModel viewModel, MapSettings settings, int mode) {
        this.mode = mode;
        this.result = result;
        this.viewModel = viewModel;
        this.settings = settings;
    }
    
    @Override
    public final void i(Object obj) {
        int mode = this.mode;
        MapSettings settings = this.settings;
        TrackMyLocationViewModel viewModel = this.viewModel;
        h0_2 result = (h0_2) this.result;
        switch (mode) {
            case 0:
                j_2.e(result, "$this_apply");
                j_2.e(viewModel, "this$0");
                result.k(TrackMyLocationViewModel.isSharingEnabled(viewModel, settings));
                break;
            default:
                j_2.e(result, "$this_apply");
                j_2.e(viewModel, "this$0");
                result.k(TrackMyLocationViewModel.sharingSummaryText(viewModel, settings));
                break;
        }
    }
}
