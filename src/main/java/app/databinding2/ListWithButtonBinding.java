/*
 * Abstract binding for a layout with an item list, an action button, content and empty layouts and
 * a divider. The concrete subclass supplies setPresenter for the FavoritesViewModel that the
 * layout reads.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.favorites.FavoritesViewModel;

public abstract class ListWithButtonBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButton actionButton;
    public final View divider;
    public final RecyclerView itemList;
    public FavoritesViewModel mPresenter;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;

    /**
     * Parameter order matters: the first ConstraintLayout becomes contentLayout, the second
     * emptyLayout, and view2 the divider.
     */
    public ListWithButtonBinding(Object bindingComponent, View view, MaterialButton materialButton, RecyclerView recyclerView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2) {
        // The 1 is the base class's count of observable fields this binding can watch.
        super(bindingComponent, view, 1);
        this.actionButton = materialButton;
        this.itemList = recyclerView;
        this.contentLayout = constraintLayout;
        this.emptyLayout = constraintLayout2;
        this.divider = view2;
    }

    public abstract void setPresenter(FavoritesViewModel favoritesViewModel);
}
