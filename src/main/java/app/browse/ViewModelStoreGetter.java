/*
 * Returns, on each call, the view model store of the activity hosting the held fragment, so view
 * models from it are shared at activity scope. It throws while the fragment is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment $activity;

    public ViewModelStoreGetter(BrowseFragment browseFragment) {
        super(0);
        this.$activity = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$activity.requireActivity().getViewModelStore();
    }
}
