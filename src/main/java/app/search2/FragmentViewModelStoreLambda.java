package app.search2;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Supplies the view model store of the hosting activity, so view models obtained through it
 * outlive this fragment.
 */
public final class FragmentViewModelStoreLambda extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 $this_activityViewModelStore;

    public FragmentViewModelStoreLambda(PlaceSearchFragment placeSearchFragment) {
        super(0);
        this.$this_activityViewModelStore = placeSearchFragment;
    }

    @Override
    public final Object r() {
        return c0.c_2.a($this_activityViewModelStore, "requireActivity().viewModelStore");
    }
}
