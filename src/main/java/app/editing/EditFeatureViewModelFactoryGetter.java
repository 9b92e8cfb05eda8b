/*
 * Zero-argument supplier that returns the hosting activity's default ViewModel factory when
 * invoked. It looks the activity up only at call time, and requireActivity throws if the fragment
 * is not attached then.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFeatureViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureViewModelFactoryGetter(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
