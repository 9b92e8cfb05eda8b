/*
 * Holds the views of a searchable list screen (a toolbar, a search view, a separator, a recycler
 * view and an empty-state text) plus a view model field, so that a concrete binding can bind them.
 * The constructor only stores the views it is given, and subclasses supply setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.TransformationPickerViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the transformation picker layout (new_location_profile_transformation_picker_fragment);
 * NewLocationProfileTransformationPickerFragmentBindingImpl holds the binding logic for a TransformationPickerViewModel.
 */
public abstract class BaseSearchListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyText;
    public final Toolbar profileToolbar;
    public final SearchView searchView;
    public final View separator;
    /**
     * The constructor leaves this null, so binding code must allow for a missing model until one
     * is set.
     */
    public TransformationPickerViewModel viewModel;

    public BaseSearchListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, MaterialTextView emptyText,
            Toolbar profileToolbar, SearchView searchView, View separator) {
        // One observed field: the view model's filteredItems.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.profileToolbar = profileToolbar;
        this.searchView = searchView;
        this.separator = separator;
    }

    /**
     * Only declared here, so callers can set a model without knowing which concrete binding they
     * hold.
     */
    public abstract void setViewModel(TransformationPickerViewModel viewModel);
}
