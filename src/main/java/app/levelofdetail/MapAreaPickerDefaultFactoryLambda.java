/*
 * Supplies, when invoked, the default ViewModelProvider factory of the activity that hosts a
 * MapAreaPickerFragment.
 */
package app.levelofdetail;

import j2.FragmentViewModelHelper;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaPickerDefaultFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MapAreaPickerDefaultFactoryLambda(MapAreaPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked after attachment.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
