/*
 * Supplies, on demand, the ViewModelStore of the picker fragment's activity, so view models are
 * held at activity scope rather than fragment scope.
 */
package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

/**
 * Lazily returns the view model store of the fragment's activity.
 */
public final class FragmentViewModelStoreFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    
    public FragmentViewModelStoreFactory(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so call this
        // only while it is attached.
        return fragment.requireActivity().getViewModelStore();
    }
    
}
