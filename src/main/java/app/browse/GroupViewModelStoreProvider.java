/*
 * Returns, on each invocation, the ViewModelStore of the activity hosting the group fragment, so
 * view models are scoped to that activity; requireActivity throws when the fragment is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import com.esri.browse.GroupFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public GroupViewModelStoreProvider(GroupFragment groupFragment) {
        super(0);
        this.$host = groupFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getViewModelStore();
    }
}
