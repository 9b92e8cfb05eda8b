/*
 * Returns the hosting activity's default view model creation extras when invoked. requireActivity
 * throws if the fragment is not attached to an activity, so this may run only after attachment.
 */
package app.legend;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.esri.fieldmaps.legend.LegendFragment;

public final class LegendFragmentOwnerLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public LegendFragmentOwnerLambda(LegendFragment legendFragment) {
        super(0);
        this.fragment = legendFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
