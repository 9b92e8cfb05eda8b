/*
 * Holds the typed view references for the filter screen layout: a toolbar, a list, a reset button
 * and a separator. Each is fixed at construction and exposed as a final field for callers to use
 * directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFilterBinding extends ViewDataBinding {

    // Properties
    public final MaterialToolbar filterToolbar;
    public final RecyclerView listItemsRecyclerView;
    public final MaterialButton resetButton;
    public final View separator;
    public static final int BINDING_VERSION = 0;

    // Methods
    public ActivityFilterBinding(Object object, View rootView,
                                 MaterialToolbar filterToolbar, RecyclerView listItemsRecyclerView,
                                 MaterialButton resetButton, View separator) {
        // Zero observed fields, because this layout binds no LiveData or observable values.
        super(object, rootView, 0);
        this.filterToolbar = filterToolbar;
        this.listItemsRecyclerView = listItemsRecyclerView;
        this.resetButton = resetButton;
        this.separator = separator;
    }
}
