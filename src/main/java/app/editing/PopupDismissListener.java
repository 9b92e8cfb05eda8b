/*
 * When the popup it is attached to is dismissed, sets the owning fragment's recentValuesPopup
 * field to null, so the fragment stops holding a closed popup.
 */
package app.editing;

import android.widget.PopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FeatureSheetFragment owner;

    public PopupDismissListener(FeatureSheetFragment featureSheetFragment) {
        this.owner = featureSheetFragment;
    }

    @Override
    public final void onDismiss() {
        FeatureSheetFragment featureSheetFragment = this.owner;
        Intrinsics.checkNotNullParameter(featureSheetFragment, "this$0");
        featureSheetFragment.recentValuesPopup = null;
    }
}
