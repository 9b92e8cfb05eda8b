package popupui.soldania;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

public final class SoldaNiaActivityStore extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public SoldaNiaActivityStore(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$this_viewModels = soldaNiaResultsFragment;
    }

    /**
     * Evaluated each time the creation extras are needed, so the fragment must be attached by then.
     */
    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
