/*
 * A dialog button callback that re-checks network connectivity and stores the result in the view
 * model's isNetworkAvailableState. It then asks the view model to refresh after a lost connection.
 */
package app.browse;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.extensions.ContextUtilsKt;
import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapStateAction extends Lambda implements Function1 {
    public final BrowseListViewModel viewModel;

    public MapStateAction(BrowseListViewModel browseListViewModel) {
        super(1);
        this.viewModel = browseListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The button is used only for this null check; a null argument throws, and a
        // non-DialogButton argument fails the cast.
        Intrinsics.checkNotNullParameter((DialogButton) obj, "it");
        BrowseListViewModel browseListViewModel = this.viewModel;
        MutableLiveData<Boolean> connectedLiveData = browseListViewModel.isNetworkAvailableState;
        Context context = browseListViewModel.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // This is set before onNoConnectionRefresh so the refresh runs after the state holds the
        // freshly checked value. LiveData.setValue must be called on the main thread.
        connectedLiveData.setValue(Boolean.valueOf(ContextUtilsKt.isNetworkAvailable(context)));
        browseListViewModel.onNoConnectionRefresh();
        return Unit.INSTANCE;
    }
}
