/*
 * Each invoke looks the store up again through requireActivity, so it must run while the fragment
 * is attached or it throws IllegalStateException; view models kept there are shared by every
 * fragment of that activity.
 */
package popupui.soldania;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;



/* Supplies the activity's view model store to the utility network results fragment. */
public final class SoldaNiaStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public SoldaNiaStoreOwner(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$this_activityViewModels = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
