/*
 * Holds references to a toolbar layout's views (a title text, a search input, the toolbar, a
 * container and a divider) plus a GpsDeviceDetailViewModel slot. A concrete subclass passes the
 * inflated views in through the constructor and implements setViewModel; this class only stores
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.GpsDeviceDetailViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    // binding support
    public static final int NO_ID = 0;

    // views
    public final TextView title;
    public final View divider;
    public final ConstraintLayout container;
    public final Toolbar toolbar;
    public final TextInputEditText searchInput;

    // property
    public GpsDeviceDetailViewModel mViewModel;

    public SearchToolbarBinding(Object bindingComponent, View root,
                                TextView title, View divider, ConstraintLayout container,
                                Toolbar toolbar, TextInputEditText searchInput) {
        // One local field slot is reserved, so a subclass can observe one model field for changes.
        super(bindingComponent, root, 1);

        this.title = title;
        this.divider = divider;
        this.container = container;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
    }

    /**
     * The subclass implements this and decides how the model's values reach these views.
     */
    public abstract void setViewModel(GpsDeviceDetailViewModel viewModel);
}
