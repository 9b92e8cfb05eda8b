/*
 * Decides whether an offline map area may sync now, and either starts the sync or asks about
 * cellular data. The work proceeds only when ensureConnection, given the sync error title, returns
 * false. A Wi-Fi connection allows syncing; without Wi-Fi, syncing needs a signed-in user whose
 * sync-on-cellular setting is true. Otherwise a yes/no prompt is posted to the view model's dialog
 * requests.
 */
package app.browse;

import android.content.Context;

import app.account.UserService;
import app.browse2.MapAreaBrowseItem;
import app.extensions.ContextUtilsKt;
import app.encoding.ViewModelScopeKt;
import kotlin.coroutines.Continuation;
import app.editing.CoroutineLauncher;
import app.offline2.LocalMapItem;
import app.picker.YesNoPromptInfo;
import app.util2.ContextUtils;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

public final class SyncCellularCheckAction extends Lambda implements Function0 {
    public final MapAreasViewModel viewModel;
    public final MapAreaBrowseItem<?> mapState;

    public SyncCellularCheckAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreasBrowseItem) {
        super(0);
        this.viewModel = mapAreasViewModel;
        this.mapState = mapAreasBrowseItem;
    }

    @Override
    public final Object invoke() {
        MapAreasViewModel viewModel = this.viewModel;
        if (!viewModel.ensureConnection(R.string.sync_error_title)) {
            Context context = viewModel.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean isWifiConnected = ContextUtilsKt.isWifiConnected(context);
            // Starts as allowed and is switched off only on the cellular path, so with Wi-Fi the
            // user setting is never read.
            boolean canSync = true;
            if (!isWifiConnected) {
                UserService userService = UserService.INSTANCE;
                User user = UserService.getCurrentUser();
                StateFlow cellularAllowedFlow;
                boolean isCellularAllowed;
                // Any missing link counts as not allowed: no current user, a null setting flow, or
                // a false value all give false. For example, no Wi-Fi and a signed-out user lead
                // to the prompt instead of a sync.
                if (user != null && (cellularAllowedFlow = user.getUserSettings().syncOnCellularState) != null && (Boolean) cellularAllowedFlow.getValue()) {
                    isCellularAllowed = true;
                } else {
                    isCellularAllowed = false;
                }
                if (!isCellularAllowed) {
                    canSync = false;
                }
            }
            if (!canSync) {
                String title = viewModel.getAppContext().getString(R.string.cant_sync_on_cellular_title);
                String message = viewModel.getAppContext().getString(R.string.cant_sync_or_update_on_cellular_message);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026date_on_cellular_message)");
                String positiveTitle = ContextUtils.getContext(viewModel).getString(R.string.cant_sync_or_download_on_cellular_positive_button_title);
                String negativeTitle = ContextUtils.getContext(viewModel).getString(R.string.cancel);
                PositiveButtonHandler positiveButtonHandler = new PositiveButtonHandler(viewModel);
                // The prompt uses PositiveButtonHandler, which calls the segue's onDone; nothing
                // in this path starts the sync from the prompt.
                YesNoPromptInfo promptInfo = new YesNoPromptInfo(title, message, positiveTitle, negativeTitle, false, false, positiveButtonHandler, 112);
                CoroutineLauncher.postEvent(viewModel.mutableDialogRequests, promptInfo);
            }
            // The prompt and the sync are exclusive: once the connection check lets the work
            // proceed, exactly one of them happens.
            if (canSync) {
                LocalMapItem localMapItem = (LocalMapItem) this.mapState.dataItem;
                Intrinsics.checkNotNullParameter(localMapItem, "mapArea");
                // The item is cast to LocalMapItem, so another data item type throws before
                // launch. The sync runs in the view model's scope and is cancelled when the view
                // model is cleared.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> SyncCoroutineKt.syncCoroutine(viewModel, localMapItem, (Continuation) continuation), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
