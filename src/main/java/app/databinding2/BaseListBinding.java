/*
 * Holds references to the views of a list screen: a RecyclerView, title, subtitle, status and
 * empty-state texts, two buttons, a footer, a secondary container and two dividers, plus a
 * FavoriteDetailsViewModel slot. A concrete subclass passes the inflated views in through the
 * constructor and implements setModel to bind the model into them; this class does no binding
 * itself.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseListBinding extends ViewDataBinding {

    // binding support
    public static final int NO_VALUE = 0;

    // views
    public final RecyclerView list;
    public final View divider;
    public final ConstraintLayout container;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final ConstraintLayout footer;
    public final MaterialTextView subtitleText;
    public final MaterialTextView statusText;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout secondaryContainer;
    public final View bottomDivider;
    public final MaterialTextView emptyText;

    // property
    public FavoriteDetailsViewModel mModel;

    public BaseListBinding(Object bindingComponent, View root,
                           RecyclerView list, View divider, ConstraintLayout container,
                           MaterialTextView titleText, MaterialButton actionButton, ConstraintLayout footer,
                           MaterialTextView subtitleText, MaterialTextView statusText, MaterialButton secondaryButton,
                           ConstraintLayout secondaryContainer, View bottomDivider,
                           MaterialTextView emptyText) {
        // Five local field slots are reserved, so a subclass may observe up to five model fields
        // for changes.
        super(bindingComponent, root, 5);

        this.list = list;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.secondaryContainer = secondaryContainer;
        this.bottomDivider = bottomDivider;
        this.emptyText = emptyText;
    }

    /**
     * The subclass implements this and decides which model values reach which views and when a
     * rebind is requested.
     */
    public abstract void setModel(FavoriteDetailsViewModel model);
}
