/*
 * Supplies the ViewModelStore of the activity that hosts a MapAreaPickerFragment, so view models
 * kept there outlive the fragment and are shared with the activity's other fragments.
 */
package app.levelofdetail;

import stores.FragmentStoreHelper;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaPickerViewStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MapAreaPickerViewStoreLambda(MapAreaPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity is called lazily here and throws if the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
