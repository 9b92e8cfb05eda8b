/*
 * Abstract base for the binding of the utility_network_results_fragment layout. It holds final
 * references to the layout's views and a SoldaNiaResultsViewModel variable that subclasses set
 * through setViewModel. inflate is the entry point, and because this class is abstract the binding
 * it returns is always a subclass that fills the view fields through this constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import popupui.soldania.SoldaNiaResultsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    // views
    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View divider;
    public final MaterialTextView titleText;
    public final TabLayout tabLayout;
    public final MaterialTextView subtitleText;
    public final TextView statusText;
    // variables
    public SoldaNiaResultsViewModel viewModel;

    public ScreenBinding(Object dataComponent, View view, MaterialButton actionButton, TextView statusText, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView, View divider, MaterialTextView titleText, TabLayout tabLayout, MaterialTextView subtitleText) {
        // The 5 tells ViewDataBinding how many observable slots to reserve for a subclass's
        // registrations.
        super(dataComponent, view, 5);
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.container = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SoldaNiaResultsViewModel viewModel);

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Whether the inflated view is added to root depends on attachToRoot, as with
        // LayoutInflater. The binding created for the layout is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.R.layout.utility_network_results_fragment, root, attachToRoot, null);
    }
}
