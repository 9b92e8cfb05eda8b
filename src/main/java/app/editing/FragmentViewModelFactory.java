/*
 * Provides the host activity's default ViewModelProvider.Factory to the template picker fragment,
 * so view models it requests are created with the activity's factory.
 */
package app.editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;


public final class FragmentViewModelFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelFactory(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
