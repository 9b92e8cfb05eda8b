/*
 * Declares the search picker layout's views and its view model variable, leaving it to the
 * implementing class to push the model into the views. Seven views are fixed at construction, and
 * only the view model field can change later, through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.LayerFilterValuePickerViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    // Properties
    public final MaterialButton resetButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton closeButton;
    public final TextView titleTextView;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final View separator;
    public LayerFilterValuePickerViewModel viewModel;
    public static final int BINDING_VERSION = 0;

    // Methods
    public FragmentSearchBinding(Object object, View rootView,
                                 MaterialButton resetButton, ConstraintLayout rootLayout, MaterialButton closeButton,
                                 TextView titleTextView, RecyclerView recyclerView, SearchView searchView,
                                 View separator) {
        // Three observed fields, matching the title, subtitle and filtered-items LiveData slots 0
        // to 2 that the implementation registers.
        super(object, rootView, 3);
        this.resetButton = resetButton;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.separator = separator;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(LayerFilterValuePickerViewModel viewModel);
}
