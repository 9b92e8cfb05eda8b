/*
 * Keeps a profile-visibility MediatorLiveData in step with the browse list view model, choosing
 * its branch by constructor argument order. Both branches ignore the emitted Boolean and work from
 * the captured view model.
 */
package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVisibilityObserver implements Observer {
    public final int kind;
    public final MediatorLiveData liveData;
    public final BrowseListViewModel viewModel;

    /**
     * The LiveData-first constructor selects kind 0, which stores isProfileVisible's result
     * directly.
     */
    public ProfileVisibilityObserver(MediatorLiveData liveData, BrowseListViewModel browseListViewModel) {
        this.kind = 0;
        this.liveData = liveData;
        this.viewModel = browseListViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BrowseListViewModel owner;
        MediatorLiveData result;
        switch (this.kind) {
            case 0:
                MediatorLiveData resultActive = this.liveData;
                BrowseListViewModel activeOwner = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(resultActive, "$this_apply");
                Intrinsics.checkNotNullParameter(activeOwner, "this$0");
                // Throws if either captured reference is null, before any value is computed.
                resultActive.setValue(BrowseListViewModel.isProfileVisible(activeOwner));
                return;
            default:
                owner = this.viewModel;
                result = this.liveData;
                Boolean changed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                // This branch hands both the result LiveData and the view model to
                // updateProfileVisibility instead of setting a value here.
                BrowseListViewModel.updateProfileVisibility(result, owner);
                return;
        }
    }

    /**
     * The view-model-first constructor selects kind 1.
     */
    public ProfileVisibilityObserver(BrowseListViewModel browseListViewModel, MediatorLiveData liveData) {
        this.kind = 1;
        this.viewModel = browseListViewModel;
        this.liveData = liveData;
    }
}
