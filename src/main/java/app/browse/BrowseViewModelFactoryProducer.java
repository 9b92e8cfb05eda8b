package app.browse;

import androidx.fragment.app.Fragment;
import be.Function0;
import ce.Lambda;
import com.esri.browse.GroupFragment;

/**
 * Supplies the activity's default view model factory, so view models made with it are scoped to
 * the activity rather than to the group fragment.
 */
public final class BrowseViewModelFactoryProducer extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public BrowseViewModelFactoryProducer(final GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
