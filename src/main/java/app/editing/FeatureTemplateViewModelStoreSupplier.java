/*
 * On each invoke, returns the ViewModelStore of the activity hosting the template picker fragment,
 * so view models obtained through it live at activity scope. It throws when the fragment is
 * detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureTemplateViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FeatureTemplateViewModelStoreSupplier(FeatureTemplatePickerFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
