/*
 * Handles the answer to a dialog about an offline map item. On the positive button it asks the
 * current user's map downloader to cancel work for that item, passing the application context.
 */
package app.browse;

import android.content.Context;
import app.account.UserService;
import app.download.MapDownloader;
import app.offline2.OfflineMapItem;
import app.picker.DialogButton;
import com.esri.account.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserFeatureCallback extends Lambda implements Function1 {
    public final BrowseListViewModel $viewModel;
    public final OfflineMapItem $mapItem;

    public UserFeatureCallback(BrowseListViewModel browseViewModel, OfflineMapItem offlineMapItem) {
        super(1);
        this.$viewModel = browseViewModel;
        this.$mapItem = offlineMapItem;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogButton dialogButton = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(dialogButton, "type");
        if (dialogButton == DialogButton.Positive) {
            UserService userService = UserService.INSTANCE;
            User currentUser = UserService.getCurrentUser();
            // With no signed-in user or no downloader, the positive answer has no effect; other
            // buttons never do anything.
            if (currentUser != null) {
                MapDownloader featureCache = currentUser.getMapDownloader();
                if (featureCache != null) {
                    Context context = this.$viewModel.getAppContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The held item is passed as is, so cancellation targets exactly the item
                    // given at construction.
                    featureCache.cancelWork(context, this.$mapItem);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
