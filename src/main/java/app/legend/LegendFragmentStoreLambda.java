/*
 * Returns the hosting activity's view model store when invoked, so a view model obtained through
 * it is kept at activity level and outlives the fragment; calling it before attachment throws.
 */
package app.legend;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


import com.esri.fieldmaps.legend.LegendFragment;

public final class LegendFragmentStoreLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public LegendFragmentStoreLambda(LegendFragment legendFragment) {
        super(0);
        this.fragment = legendFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
