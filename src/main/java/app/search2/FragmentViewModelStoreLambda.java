/*
 * Supplies the ViewModelStore of the activity that hosts a place search fragment, so view models
 * obtained through it are shared with that activity. requireActivity throws IllegalStateException
 * when the fragment is detached.
 */
package app.search2;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FragmentViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment $this_activityViewModelStore;

    public FragmentViewModelStoreLambda(PlaceSearchFragment placeSearchFragment) {
        super(0);
        this.$this_activityViewModelStore = placeSearchFragment;
    }

    @Override
    public final Object invoke() {
        return $this_activityViewModelStore.requireActivity().getViewModelStore();
    }
}
