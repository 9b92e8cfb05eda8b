/*
 * Pushes a recomputed Boolean from the view model into a shared MediatorLiveData whenever a
 * registered source changes. The emitted value itself is ignored.
 */
package app.browse3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class DownloadStateObserver implements Observer {
    public final int sourceId;
    public final MediatorLiveData output;
    public final DownloadMapAreaViewModel viewModel;

    public DownloadStateObserver(MediatorLiveData output, DownloadMapAreaViewModel downloadMapAreaViewModel, int sourceId) {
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
            // Source 0 reports whether a download is enabled, via isDownloadEnabled.
            case 0:
                output.setValue(DownloadMapAreaViewModel.isDownloadEnabled(downloadMapAreaViewModel));
                return;
            // Every other id, not just 1, reports isDownloadBlocked instead.
            default:
                output.setValue(DownloadMapAreaViewModel.isDownloadBlocked(downloadMapAreaViewModel));
                return;
        }
    }
}
