/*
 * Abstract binding for a GPS details screen that keeps its list, overlay and toolbar views and
 * declares the view model setter that a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GpsDetailsFragmentBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView listView;

    public final android.view.View overlayView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    // variables
    public app.quavefen.QuaveFenSheetViewModel mViewModel;


    public GpsDetailsFragmentBinding(View view, android.view.View overlayView, androidx.recyclerview.widget.RecyclerView listView, com.google.android.material.appbar.MaterialToolbar toolbar, Object _bindingComponent) {
        // The root view comes first and the binding component last; 2 observable local field slots
        // are reserved for the subclass.
        super(_bindingComponent, view, 2);
        this.listView = listView;
        this.toolbar = toolbar;
        this.overlayView = overlayView;
    }

    public abstract void setViewModel(app.quavefen.QuaveFenSheetViewModel viewModel);

    public static final int NO_VALUE = 0;

}
