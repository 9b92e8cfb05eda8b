package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the group fragment only when r() runs; the label names the expected activity-level store.
 */
public final class GroupViewModelStoreProvider2 extends ce.Lambda implements be.Function0 {
    public final Fragment fragment;

    @Override
    public final Object r() {
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }

    public GroupViewModelStoreProvider2(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
