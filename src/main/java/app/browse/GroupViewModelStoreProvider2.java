package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the group fragment only when invoke() runs; the label names the expected activity-level store.
 */
public final class GroupViewModelStoreProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public GroupViewModelStoreProvider2(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
