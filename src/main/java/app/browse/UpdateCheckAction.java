/*
 * Action that starts either an update check or a sync for a map area item, after checking the
 * connection and whether cellular data may be used. When Wi-Fi is not connected and the current
 * user does not allow cellular downloads, it posts a yes/no prompt instead of starting any work.
 * Otherwise it launches the work in the view model's scope: checkable DataSource items get the
 * update check and all other items get a sync.
 */
package app.browse;

import android.content.Context;
import app.account.UserService;
import app.browse2.BrowseItem;
import app.browse2.MapAreaBrowseItem;
import app.browse2.DataSource;
import app.util2.ContextUtils;
import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import app.encoding.ViewModelScopeKt;
import app.offline2.LocalMapItem;
import app.picker.YesNoPromptInfo;
import com.esri.account.User;
import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateCheckAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;

    public UpdateCheckAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreaBrowseItem) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = mapAreaBrowseItem;
    }

    @Override
    public final Object invoke() {
        boolean z;
        // All further steps run only when ensureConnection, given the update-check error title,
        // returns false; a true result ends the action with nothing else done.
        if (!this.$viewModel.ensureConnection(R.string.update_check_error_title)) {
            MapAreasViewModel mapAreasViewModel = this.$viewModel;
            Context context = mapAreasViewModel.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Wi-Fi alone is enough; the user's setting is consulted only when Wi-Fi is not
            // connected.
            if (ContextUtilsKt.isWifiConnected(context)) {
                z = true;
            } else {
                UserService userService = UserService.INSTANCE;
                User currentUser = UserService.getCurrentUser();
                StateFlow allowCellularDownload;
                // Cellular is allowed only with a signed-in user whose downloadOnCellularState
                // holds true. No user, a null state or false all count as not allowed.
                if (currentUser != null && (allowCellularDownload = currentUser.getUserSettings().downloadOnCellularState) != null && (Boolean) allowCellularDownload.getValue()) {
                    z = true;
                } else {
                    z = false;
                }
            }
            if (!z) {
                String string = mapAreasViewModel.getAppContext().getString(R.string.cant_update_on_cellular_title);
                String string2 = mapAreasViewModel.getAppContext().getString(R.string.cant_sync_or_update_on_cellular_message);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…date_on_cellular_message)");
                String string3 = ContextUtils.getContext(mapAreasViewModel).getString(R.string.cant_sync_or_download_on_cellular_positive_button_title);
                String string4 = ContextUtils.getContext(mapAreasViewModel).getString(R.string.cancel);
                CellularDownloadDialogCallback cellularDownloadDialogCallback = new CellularDownloadDialogCallback(mapAreasViewModel);
                // The prompt's positive answer goes to CellularDownloadDialogCallback, which
                // resets the browse callbacks; any other answer leaves everything as is.
                YesNoPromptInfo yesNoPromptInfo = new YesNoPromptInfo(string, string2, string3, string4, false, false, cellularDownloadDialogCallback, 112);
                CoroutineLauncher.postEvent(mapAreasViewModel.mutableDialogRequests, yesNoPromptInfo);
            }
            if (z) {
                BrowseItem browseItem = this.$mapItem;
                // Example: a DataSource item whose underlying item is checkable goes to the update
                // check. A non-DataSource item, or a DataSource whose item is not checkable, is
                // synced.
                if (!(browseItem instanceof DataSource) || !((DataSource<?>) browseItem).getItem().isCheckable()) {
                    MapAreasViewModel mapAreasViewModel2 = this.$viewModel;
                    // The sync path requires the item's dataItem to be a LocalMapItem; any other
                    // type throws ClassCastException before anything is launched.
                    LocalMapItem localMapItem = (LocalMapItem) browseItem.dataItem;
                    Intrinsics.checkNotNullParameter(localMapItem, "mapArea");
                    // Launched in the view model's scope, so the sync is cancelled when the view
                    // model is cleared.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapAreasViewModel2), (CoroutineContext) null, (CoroutineStart) null, (scope, continuation) -> SyncCoroutineKt.syncCoroutine(mapAreasViewModel2, localMapItem, (Continuation) continuation), 3);
                } else {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.$viewModel), (CoroutineContext) null, (CoroutineStart) null, (scope, continuation) -> new UpdateCheckCoroutine((DataSource<?>) browseItem, this.$viewModel).invoke((Continuation) continuation), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
