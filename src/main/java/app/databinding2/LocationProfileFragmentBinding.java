/*
 * Abstract binding for a location profile screen. It keeps final references to its layout
 * containers, two lists, toolbar, header views and dividers, and a view model field. A concrete
 * subclass supplies setViewModel and the binding logic that fills them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LocationProfileFragmentBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.Toolbar appBar;

    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.view.View dividerView;

    public final android.view.View footerDivider;

    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView labelText;

    public final com.google.android.material.textview.MaterialTextView titleText;

    // variables
    public app.locationprofile.LocationProfilesViewModel mViewModel;

    public final android.view.View scrimView;

    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    public final android.view.View separatorView;

    public final android.view.View spacerView;

    public final androidx.recyclerview.widget.RecyclerView primaryList;


    /**
     * The fifteen view arguments are positional and in a different order from the field
     * declarations, so a subclass must pass each view in exactly this sequence. Same-typed
     * parameters (three ConstraintLayouts, two RecyclerViews and five plain Views) can be swapped
     * without any compile error.
     */
    public LocationProfileFragmentBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.view.View scrimView, android.widget.ImageView iconImage, android.widget.TextView labelText, android.view.View dividerView
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.view.View separatorView, androidx.recyclerview.widget.RecyclerView primaryList, android.view.View spacerView, androidx.recyclerview.widget.RecyclerView secondaryList
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout, android.view.View footerDivider, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.button.MaterialButton actionButton, androidx.appcompat.widget.Toolbar appBar) {
        // Reserves 3 observable local field slots for the subclass to register its LiveData or
        // observables in.
        super(_bindingComponent, _root, 3);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.appBar = appBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.scrimView = scrimView;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.footerDivider = footerDivider;
        this.spacerView = spacerView;
    }

    /**
     * Declaring the setter here lets code that holds only this abstract type hand the model to
     * whichever concrete binding was inflated.
     */
    public abstract void setViewModel(app.locationprofile.LocationProfilesViewModel viewModel);

    public static final int NO_VALUE = 0;

}
