/*
 * Watches the browse list view model and writes a Boolean visibility into the captured
 * MediatorLiveData. Constructor argument order picks the branch: view model first gives the
 * connectivity-gated branch, LiveData first gives the branch that delegates to isPanelVisible.
 */
package app.browse;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.extensions.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PanelVisibilityObserver implements Observer {
    public final int kind;
    public final BrowseListViewModel viewModel;
    public final MediatorLiveData liveData;

    /**
     * The LiveData-first constructor selects kind 1, the delegating branch.
     */
    public PanelVisibilityObserver(MediatorLiveData liveData, BrowseListViewModel browseListViewModel) {
        this.kind = 1;
        this.liveData = liveData;
        this.viewModel = browseListViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                BrowseListViewModel owner = this.viewModel;
                MediatorLiveData result = this.liveData;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Context context = owner.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Connectivity is checked live on every emission rather than taken from earlier
                // state.
                boolean availableNetwork = ContextUtilsKt.isNetworkAvailable(context);
                MutableLiveData<Boolean> connectedLiveData = owner.isConnected;
                Boolean current = connectedLiveData.getValue();
                // isConnected is written only when its value differs, so its observers are not
                // notified of unchanged values.
                if (!Intrinsics.areEqual(current, availableNetwork)) {
                    connectedLiveData.setValue(availableNetwork);
                }
                // The panel is visible only if the network is available and the emitted value is
                // true. With the network up and false emitted the result is false; with the
                // network down it is false whatever was emitted.
                boolean visible = true;
                if (availableNetwork) {
                    // With the network up, a null emitted value fails this check before it is
                    // unboxed.
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (!bool) {
                        visible = false;
                    }
                } else {
                    visible = false;
                }
                result.setValue(visible);
                return;
            default:
                Boolean changed = (Boolean) obj;
                MediatorLiveData panelResult = this.liveData;
                BrowseListViewModel panelOwner = this.viewModel;
                Intrinsics.checkNotNullParameter(panelResult, "$this_apply");
                Intrinsics.checkNotNullParameter(panelOwner, "this$0");
                // The emitted value is ignored; isPanelVisible recomputes visibility from the
                // result LiveData and the view model.
                panelResult.setValue(BrowseListViewModel.isPanelVisible(panelResult, panelOwner));
                return;
        }
    }

    /**
     * The view-model-first constructor selects kind 0, the connectivity-gated branch.
     */
    public PanelVisibilityObserver(BrowseListViewModel browseListViewModel, MediatorLiveData liveData) {
        this.kind = 0;
        this.viewModel = browseListViewModel;
        this.liveData = liveData;
    }
}
