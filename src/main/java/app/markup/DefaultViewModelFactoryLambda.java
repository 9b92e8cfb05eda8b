/*
 * Supplies the hosting activity's default view model factory, so view models obtained through it
 * are created with the activity's factory rather than the fragment's. requireActivity throws
 * IllegalStateException if the fragment is not attached when this runs.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupLayersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class DefaultViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public DefaultViewModelFactoryLambda(MarkupLayersFragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_activityViewModels;
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
