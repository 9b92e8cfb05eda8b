package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host fragment's activity's default view-model creation extras on demand, so it is read at call time rather than
 * at construction.
 */
public final class HostNavigatorProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public HostNavigatorProvider(BrowseFragment browseFragment) {
        super(0);
        this.$host = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getDefaultViewModelCreationExtras();
    }
}
