/*
 * Returns the hosting activity's default view model provider factory when invoked, so view models
 * are created by the activity's factory. The fragment must be attached, or requireActivity throws.
 */
package app.legend;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.esri.fieldmaps.legend.LegendFragment;



public final class LegendViewModelFactoryLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public LegendViewModelFactoryLambda(LegendFragment legendFragment) {
        super(0);
        this.fragment = legendFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
