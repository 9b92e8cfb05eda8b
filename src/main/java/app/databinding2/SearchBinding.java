/*
 * Holds the views of a search screen — a container, a search view, a result list, an empty-state
 * text and a divider — and declares setViewModel for a FeatureTemplatePickerViewModel, whose body
 * is left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editing.FeatureTemplatePickerViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int UNSET;
    public final ConstraintLayout container;
    public final TextView emptyText;
    public final View divider;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public FeatureTemplatePickerViewModel viewModel;

    static {
        UNSET = 0;
    }

    public SearchBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, SearchView searchView, View view2, RecyclerView recyclerView) {
        // Reserves 3 observable slots, so subclasses may register up to three observed values.
        super(obj, view, 3);
        this.emptyText = textView;
        this.container = constraintLayout;
        this.searchView = searchView;
        this.divider = view2;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FeatureTemplatePickerViewModel viewModel);
}
