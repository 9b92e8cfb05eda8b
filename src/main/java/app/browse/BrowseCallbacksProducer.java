/*
 * Supplies, on demand, the default view-model creation extras of the activity hosting the given
 * map list fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.browse.MapListFragment;

public final class BrowseCallbacksProducer extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public BrowseCallbacksProducer(final MapListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke works only while the fragment has a host activity.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
