/*
 * Supplies, on demand, the default view-model factory of the activity hosting the given group
 * fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.browse.GroupFragment;

public final class BrowseViewModelFactoryProducer extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public BrowseViewModelFactoryProducer(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only after attachment.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
