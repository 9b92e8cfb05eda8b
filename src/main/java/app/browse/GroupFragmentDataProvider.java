package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

/**
 * Reads the fragment on every r() call rather than caching the result.
 */
public final class GroupFragmentDataProvider extends ce.Lambda implements be.Function0 {
    public final Fragment fragment;

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }

    public GroupFragmentDataProvider(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
