/*
 * On each invoke, returns the default ViewModelProvider factory of the activity hosting the
 * template picker fragment. Because it uses requireActivity, it throws IllegalStateException when
 * the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureTemplateViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FeatureTemplateViewModelSupplier(FeatureTemplatePickerFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
