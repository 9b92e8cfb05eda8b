/*
 * Abstract base for the search panel binding. It holds final references to the panel's ten views
 * plus the PlaceSearchViewModel variable, and leaves setViewModel to a concrete subclass. The base
 * ViewDataBinding is built with 7 observable-field slots, which a subclass fills when it registers
 * the LiveData it watches.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.search2.PlaceSearchViewModel;

public abstract class SearchPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // views
    public final ConstraintLayout resultsContainer;
    public final MaterialButton cancelButton;
    public final ImageView clearIcon;
    public final ProgressBar loadingIndicator;
    public final RecyclerView resultsList;
    public final ImageView searchIcon;
    public final TextView titleText;
    public final SearchView searchInput;
    public final View topDivider;
    public final View bottomDivider;
    // variables
    public PlaceSearchViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each view as given, with no null checks; the parameter order differs from the field
     * order, so callers must pass views by position starting with searchIcon, cancelButton and
     * titleText.
     */
    public SearchPanelBinding(Object _bindingComponent, View _root, final ImageView
            searchIcon,
                                 final MaterialButton
                                 cancelButton, final TextView titleText, final ConstraintLayout
            resultsContainer, final  RecyclerView resultsList, final ProgressBar loadingIndicator, final ImageView
            clearIcon, final  SearchView searchInput, final
                                 View topDivider, final View bottomDivider) {
        // 7 is the number of observable-field slots reserved for subclass LiveData registrations.
        super(_bindingComponent, _root, 7);
        this.searchIcon = searchIcon;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.resultsContainer = resultsContainer;
        this.resultsList = resultsList;
        this.loadingIndicator = loadingIndicator;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(PlaceSearchViewModel viewModel);
}
