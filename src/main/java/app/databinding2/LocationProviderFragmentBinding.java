/*
 * Abstract binding that holds the views of a provider-list screen: a toolbar with title and
 * subtitle, a RecyclerView, a nested header binding, a divider, a separator and an action button.
 * A concrete subclass implements setViewModel for the ProviderListViewModel kept in viewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.profile.ProviderListViewModel;

public abstract class LocationProviderFragmentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButton actionButton;
    public final View divider;
    /**
     * A binding for an included layout rather than a plain view, so its own views are reached
     * through it.
     */
    public final ConstraintLayoutBinding headerList;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final View separator;
    public final Toolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public ProviderListViewModel viewModel;


    /**
     * Parameters do not follow field order: view2 is the divider, view3 the separator, and the two
     * text views are title then subtitle, so callers must pass views in exactly this sequence.
     */
    public LocationProviderFragmentBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayoutBinding headerBinding,
                               View view2, ConstraintLayout constraintLayout2, RecyclerView recyclerView, Toolbar toolbar,
                               MaterialTextView materialTextView, View view3, MaterialTextView materialTextView2, MaterialButton materialButton) {
        // 3 is the number of observable-field slots the base class reserves for this binding.
        super(bindingComponent, view, 3);
        this.rootLayout = constraintLayout;
        this.headerList = headerBinding;
        this.divider = view2;
        this.contentLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = materialTextView;
        this.separator = view3;
        this.subtitleText = materialTextView2;
        this.actionButton = materialButton;
    }

    public abstract void setViewModel(ProviderListViewModel providerListViewModel);
}
