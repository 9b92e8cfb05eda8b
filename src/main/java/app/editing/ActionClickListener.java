/*
 * Click listener that runs a stored no-argument callback once per click. Both branches of onClick
 * null-check the callback and then invoke it.
 */
package app.editing;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Zero selects the first branch of onClick, and any other value, negatives included, goes to
     * the default branch.
     */
    public final int mode;

    public final Function0 action;

    public ActionClickListener(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Function0 action = this.action;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            default:
                int classInit = TransformationPickerFragment.stability;
                Intrinsics.checkNotNullParameter(action, "$retryCallback");
                action.invoke();
                return;
        }
    }
}
