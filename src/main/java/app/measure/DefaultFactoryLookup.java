/*
 * Supplies the hosting activity's default view-model factory on demand. invoke calls
 * requireActivity, so it throws IllegalStateException if the fragment is not attached at that
 * moment.
 */
package app.measure;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.measure.MeasureFragment;



public final class DefaultFactoryLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryLookup(MeasureFragment measureFragment) {
        super(0);
        this.fragment = measureFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
