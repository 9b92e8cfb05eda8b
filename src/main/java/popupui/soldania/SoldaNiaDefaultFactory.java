/*
 * No-argument supplier returning the hosting activity's default view model factory for a results
 * fragment; requireActivity makes it throw IllegalStateException if called while the fragment is
 * detached.
 */
package popupui.soldania;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;



public final class SoldaNiaDefaultFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public SoldaNiaDefaultFactory(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$this_viewModels = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
