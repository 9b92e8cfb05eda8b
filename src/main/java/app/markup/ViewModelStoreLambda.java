/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it live as long
 * as the activity and are shared by each fragment that uses the same store.
 */
package app.markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.MarkupLayersFragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreLambda(MarkupLayersFragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_activityViewModels;
        return fragment.requireActivity().getViewModelStore();
    }
}
