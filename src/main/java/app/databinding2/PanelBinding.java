/*
 * Abstract binding for a panel with a title, subtitle, action button, list, divider and container.
 * It stores the view model field that a concrete subclass fills through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton actionButton;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.view.View dividerView;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final com.google.android.material.textview.MaterialTextView subtitleText;

    public final com.google.android.material.textview.MaterialTextView titleText;

    // variables
    public app.editmultiple.MultiVelmeZaViewModel mViewModel;


    /**
     * The root view comes first and the binding component last; the two MaterialTextView arguments
     * are title then subtitle and would swap silently if reordered.
     */
    public PanelBinding(View _root, android.view.View dividerView, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView listView, com.google.android.material.button.MaterialButton actionButton
            , com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, Object _bindingComponent) {
        // Only one observable local field slot is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.listView = listView;
        this.titleText = titleText;
        this.container = container;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(app.editmultiple.MultiVelmeZaViewModel viewModel);

    public static final int NO_VALUE = 0;

}
