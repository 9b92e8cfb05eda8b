/*
 * Abstract binding holder for a screen with a toolbar, a header view and a RecyclerView. It also
 * holds a ProfileViewModel, which a concrete subclass receives through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public ProfileViewModel viewModel;
    public final View headerView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarListBinding(View root, View headerView, Toolbar toolbar, RecyclerView recyclerView, Object bindingComponent) {
        // Zero observable slots, so nothing is observed at this level.
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
