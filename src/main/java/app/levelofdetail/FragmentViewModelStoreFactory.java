package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import be.a_2;

import storehelpers.FragmentStoreHelper;

import ce.k_2;

/**
 * Lazily returns the view model store of the fragment's activity.
 */
public final class FragmentViewModelStoreFactory extends k_2 implements a_2 {
    /**
     * Kept so the activity store is looked up only when requested, after the fragment is attached.
     */
    public final androidx.fragment.app.p_2 fragment;
    
    public FragmentViewModelStoreFactory(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        // The string names the expression, used when the helper reports a missing value.
        return FragmentStoreHelper.getActivityStore(fragment, "requireActivity().viewModelStore");
    }
    
}
