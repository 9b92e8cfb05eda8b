/*
 * Kotlin no-argument function bound to a feature-template picker fragment. The constructor only
 * stores the fragment, and the activity is resolved when invoke runs, so the function can be
 * created before attachment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

/**
 * Supplies the default creation extras of the picker fragment's activity.
 */
public final class PickerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public PickerViewModelStoreProvider(FeatureTemplatePickerFragment featureTemplatePickerFragment) {
        super(0);
        this.fragment = featureTemplatePickerFragment;
    }

    @Override
    public final Object invoke() {
        // The result is the activity's CreationExtras, not a ViewModelStore. requireActivity
        // throws if the fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
