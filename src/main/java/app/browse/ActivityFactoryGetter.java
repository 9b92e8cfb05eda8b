/*
 * Returns, on each call, the default view model factory of the activity hosting the held fragment.
 * requireActivity throws when the fragment is not attached.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final Fragment $activity;

    public ActivityFactoryGetter(BrowseFragment browseFragment) {
        super(0);
        this.$activity = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}
