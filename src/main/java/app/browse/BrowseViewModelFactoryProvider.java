/*
 * Supplies, on demand, the default view-model factory of the activity hosting the given map list
 * fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.browse.MapListFragment;

public final class BrowseViewModelFactoryProvider extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public BrowseViewModelFactoryProvider(final MapListFragment fragment) {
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
