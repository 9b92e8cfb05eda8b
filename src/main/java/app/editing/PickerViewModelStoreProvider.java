package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

/**
 * Supplies the picker fragment's view model store from the result of a0().
 */
public final class PickerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PickerViewModelStoreProvider(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
