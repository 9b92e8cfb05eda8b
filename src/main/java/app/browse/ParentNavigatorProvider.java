package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the browse fragment's activity's default view-model creation extras, read each time it is invoked.
 */
public final class ParentNavigatorProvider extends Lambda implements Function0 {
    public final Fragment $parent;

    public ParentNavigatorProvider(BrowseFragment browseFragment) {
        super(0);
        this.$parent = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$parent.requireActivity().getDefaultViewModelCreationExtras();
    }
}
