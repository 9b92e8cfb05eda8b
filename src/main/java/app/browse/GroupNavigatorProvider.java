package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.GroupFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the group fragment's activity's default view-model creation extras, read at invoke time.
 */
public final class GroupNavigatorProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public GroupNavigatorProvider(GroupFragment groupFragment) {
        super(0);
        this.$host = groupFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getDefaultViewModelCreationExtras();
    }
}
