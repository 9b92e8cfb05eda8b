/*
 * Supplies the hosting activity's default CreationExtras, so view models created with it get the
 * activity's extras rather than the fragment's. requireActivity throws IllegalStateException if
 * the fragment is not attached.
 */
package app.relatedrecords;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

public final class FragmentModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentModelStore(RelatedElementsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
