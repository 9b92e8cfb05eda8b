/*
 * Zero-argument function that returns the default ViewModel creation extras of the host activity
 * of an EditFeatureFragment. It throws if the fragment has no activity when invoked.
 */
package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelGetter extends Lambda implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelGetter(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
