/*
 * Abstract binding for a multi-edit screen. It keeps final references to the title, subtitle,
 * footer, list, divider and container views, plus the view model field that a concrete subclass
 * fills through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditMultipleFragmentBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.google.android.material.textview.MaterialTextView footerView;

    public final com.google.android.material.textview.MaterialTextView subtitleView;

    public final com.google.android.material.textview.MaterialTextView titleView;

    // variables
    public app.editmultiple.EditMultipleViewModel mViewModel;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public final android.view.View divider;


    /**
     * The views are positional and arrive in a different order from the field declarations; the
     * three MaterialTextView parameters can be swapped without a compile error.
     */
    public EditMultipleFragmentBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView titleView, androidx.recyclerview.widget.RecyclerView listView, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.textview.MaterialTextView subtitleView, android.view.View divider, com.google.android.material.textview.MaterialTextView footerView) {
        // The 3 tells the data binding base class how many observable local fields the concrete
        // binding may register.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.listView = listView;
        this.divider = divider;
    }

    public abstract void setViewModel(app.editmultiple.EditMultipleViewModel viewModel);

    public static final int NO_VALUE = 0;

}
