/*
 * Declares the bookmarks panel views: the list, close button, root layout and separator, each
 * fixed at construction. Implementations must define releaseViews.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PanelBookmarksBinding extends ViewDataBinding {

    // Properties
    public final RecyclerView bookmarksRecyclerView;
    public final MaterialButton closeButton;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public static final int BINDING_VERSION = 0;

    // Methods
    public PanelBookmarksBinding(View rootView, View separator, ConstraintLayout rootLayout,
                                 RecyclerView bookmarksRecyclerView, MaterialButton closeButton, Object object) {
        // The object argument arrives last here but is passed first to the superclass; no fields
        // are observed.
        super(object, rootView, 0);
        this.bookmarksRecyclerView = bookmarksRecyclerView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.separator = separator;
    }

    public abstract void releaseViews();
}
