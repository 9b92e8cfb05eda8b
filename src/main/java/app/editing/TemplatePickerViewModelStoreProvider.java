/*
 * Returns, on each call, the view model store of the activity that hosts the template picker
 * fragment, so view models obtained through it live at activity scope.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePickerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TemplatePickerViewModelStoreProvider(FeatureTemplatePickerFragment featureTemplateFragment) {
        super(0);
        this.fragment = featureTemplateFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is invoked.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
