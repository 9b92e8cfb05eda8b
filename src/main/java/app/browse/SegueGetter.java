/*
 * Returns, on each call, the default view model creation extras of the activity hosting the held
 * fragment. It throws while the fragment is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SegueGetter extends Lambda implements Function0 {
    public final Fragment $activity;

    public SegueGetter(BrowseFragment browseFragment) {
        super(0);
        this.$activity = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$activity.requireActivity().getDefaultViewModelCreationExtras();
    }
}
