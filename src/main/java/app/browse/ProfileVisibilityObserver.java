package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor argument order selects kind: (liveData, viewModel) gives 0, (viewModel, liveData)
 * gives 1.
 */
public final class ProfileVisibilityObserver implements Observer {
    public final int kind;
    public final MediatorLiveData liveData;
    public final BrowseViewModel2 viewModel;

    public ProfileVisibilityObserver(MediatorLiveData liveData, BrowseViewModel2 browseViewModel2) {
        this.kind = 0;
        this.liveData = liveData;
        this.viewModel = browseViewModel2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BrowseViewModel2 owner;
        MediatorLiveData result;
        switch (this.kind) {
            case 0:
                MediatorLiveData resultActive = this.liveData;
                BrowseViewModel2 activeOwner = this.viewModel;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(resultActive, "$this_apply");
                Intrinsics.checkNotNullParameter(activeOwner, "this$0");
                // Kind 0 recomputes the value and sets it directly, ignoring the emitted Boolean.
                resultActive.setValue(BrowseViewModel2.isProfileVisible(activeOwner));
                return;
            default:
                owner = this.viewModel;
                result = this.liveData;
                Boolean changed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                // Kind 1 leaves updating the result to the view model helper.
                BrowseViewModel2.updateProfileVisibility(result, owner);
                return;
        }
    }

    public ProfileVisibilityObserver(BrowseViewModel2 browseViewModel2, MediatorLiveData liveData) {
        this.kind = 1;
        this.viewModel = browseViewModel2;
        this.liveData = liveData;
    }
}
