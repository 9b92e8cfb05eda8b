/*
 * No-argument function returning the default view-model factory of the activity that hosts a
 * feature-template picker fragment, looked up anew on each invoke.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;


public final class PickerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PickerViewModelFactoryProvider(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment has no activity at call
        // time.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
