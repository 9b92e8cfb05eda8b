package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import be.a_2;

import ce.k_2;

import factoryhelpers.FragmentViewModelHelper;

/**
 * Lazily returns the default view model factory of the fragment's activity.
 */

public final class FragmentViewModelFactory extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    
    public FragmentViewModelFactory(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        // Uses the activity's factory, so the view model is shared with the activity and not
        // scoped to this fragment.
        return FragmentViewModelHelper.getActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
