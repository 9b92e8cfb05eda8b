/*
 * Supplies the hosting activity's default creation extras, so a view model requested through it is
 * built with the activity's extras. requireActivity throws IllegalStateException if the fragment
 * is detached.
 */
package app.markup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.esri.fieldmaps.markup.MarkupLayersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationLambda extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ViewModelCreationLambda(MarkupLayersFragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_activityViewModels;
        FragmentActivity requireActivity = fragment.requireActivity();
        return requireActivity.getDefaultViewModelCreationExtras();
    }
}
