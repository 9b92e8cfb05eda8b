/*
 * Keeps a Boolean in a MediatorLiveData up to date as its sources change. The value is recomputed
 * from the view model each time, and the emitted value is ignored.
 */
package app.browse3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class BasemapStateObserver implements Observer {
    public final int sourceId;
    public final MediatorLiveData output;
    public final DownloadMapAreaViewModel viewModel;

    public BasemapStateObserver(MediatorLiveData output, DownloadMapAreaViewModel downloadMapAreaViewModel, int sourceId) {
        this.sourceId = sourceId;
        this.output = output;
        this.viewModel = downloadMapAreaViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        int sourceId = this.sourceId;
        DownloadMapAreaViewModel downloadMapAreaViewModel = this.viewModel;
        MutableLiveData output = this.output;
        // sourceId tells which source this observer was registered for
        switch (sourceId) {
            // Source 0 yields true exactly when the view model's referenceBasemap currently holds
            // a non-null value.
            case 0:
                output.setValue(downloadMapAreaViewModel.referenceBasemap.getValue() != null);
                return;
            // Every other id, not only 1, falls back to the view model's isDownloadBlocked result.
            default:
                output.setValue(DownloadMapAreaViewModel.isDownloadBlocked(downloadMapAreaViewModel));
                return;
        }
    }
}
