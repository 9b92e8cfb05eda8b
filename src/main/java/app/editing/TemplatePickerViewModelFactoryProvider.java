/*
 * Zero-argument function returning the hosting activity's default ViewModel factory for the
 * feature template picker fragment, so its view models come from the activity; requireActivity
 * throws if the fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelFactoryProvider(final FeatureTemplatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
