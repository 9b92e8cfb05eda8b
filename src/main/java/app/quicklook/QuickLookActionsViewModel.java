/*
 * Holds a Listener that the toolbar menu calls to rename or remove the current quick look item;
 * when the listener is null, those calls are skipped.
 */
package app.quicklook;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;

import com.esri.utilities.attachments.QuickLookItem;

public final class QuickLookActionsViewModel extends ViewModel {
    public QuickLookActionsViewModel.Listener listener;
    public androidx.navigation.ui.AppBarConfiguration toolbarHelper;

    public interface Listener {
        void onRename(QuickLookItem quickLookItem, QuickLookItemReplacer quickLookItemReplacer);
        void onRemove(QuickLookItem quickLookItem, CoordinatorLayout snackbarArea);
        void onSave(QuickLookItem quickLookItem);
        void onShare(QuickLookItem quickLookItem);
    }
}
