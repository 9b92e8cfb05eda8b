/*
 * Declares the abstract binding for a list layout: a RecyclerView, an empty-state view, and
 * content and footer ConstraintLayouts, all fixed at construction. It also holds a
 * DroppedPinDetailsViewModel field that concrete subclasses fill through setViewModel. The
 * constructor tells ViewDataBinding the layout may observe two local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fieldmaps.droppedpin.DroppedPinDetailsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public DroppedPinDetailsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, View emptyView, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(DroppedPinDetailsViewModel droppedPinDetailsViewModel);
}
