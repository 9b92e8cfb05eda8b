/*
 * A no-argument action that starts a download of a browse item through the list view model,
 * guarded by a connection check.
 */
package app.browse;

import com.esri.fieldmaps.R;

public final class DownloadBrowseItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseListViewModel viewModel;

    @Override
    public final Object invoke() {
        final BrowseListViewModel browseViewModel = this.viewModel;
        // Nothing is launched while ensureConnection reports a problem under this title.
        if (!browseViewModel.ensureConnection(R.string.download_check_error_title)) {
            // The item is cast to DownloadableBrowseItem, so passing any other kind of browse item
            // fails here with a ClassCastException.
            final app.browse2.DownloadableBrowseItem browseItem = (app.browse2.DownloadableBrowseItem) this.item;
            // The download runs in the view model's scope, so it is cancelled when the view model
            // is cleared; true is passed as download's first argument.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(browseViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> browseViewModel.download(true, browseItem, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }

    public DownloadBrowseItemAction(final BrowseListViewModel viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
