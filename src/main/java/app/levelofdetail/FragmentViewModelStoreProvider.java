package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import be.a_2;

import ce.k_2;

/**
 * Lazily returns a value obtained from the fragment.
 */
public final class FragmentViewModelStoreProvider extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    
    public FragmentViewModelStoreProvider(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        // Reads from the fragment each time this runs. The value is not cached here.
        return fragment.a0().g();
    }
}
