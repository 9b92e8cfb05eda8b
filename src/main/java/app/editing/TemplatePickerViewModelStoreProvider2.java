/*
 * Zero-argument function returning the hosting activity's ViewModelStore for the feature template
 * picker fragment, so view models fetched through it stay at activity scope; requireActivity
 * throws when detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class TemplatePickerViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelStoreProvider2(final FeatureTemplatePickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
