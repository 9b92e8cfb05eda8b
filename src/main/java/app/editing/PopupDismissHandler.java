/*
 * Reacts to a PopupWindow closing for one of two fragments, chosen by kind at construction. For
 * the markup element details fragment it clears that fragment's popup field, so the dismissed
 * window is no longer held. For the edit feature fragment (kind 0) it only checks that the
 * fragment is non-null.
 */
package app.editing;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Fragment fragment;

    /**
     * switchKey must match the fragment type. 0 requires an EditFeatureFragment and any other
     * value a MarkupElementEditDetailsFragment, or the cast in onDismiss throws
     * ClassCastException.
     */
    public PopupDismissHandler(int switchKey, Fragment fragment) {
        kind = switchKey;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: {
                EditFeatureFragment this$0 = (EditFeatureFragment)fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                break;
            }
            default: {
                MarkupElementEditDetailsFragment this$0_ = (MarkupElementEditDetailsFragment) fragment;
                int requestKey = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0_, "this$0");
                this$0_.popup = null;
                break;
            }
        }
    }
}
