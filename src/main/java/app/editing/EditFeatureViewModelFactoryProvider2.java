/*
 * Lazily supplies the hosting activity's default ViewModel factory for the edit feature fragment,
 * so view models built with it belong to the activity. requireActivity throws if the fragment is
 * not attached when this is invoked.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class EditFeatureViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureViewModelFactoryProvider2(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
