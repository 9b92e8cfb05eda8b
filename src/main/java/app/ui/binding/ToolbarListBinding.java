/*
 * Abstract base for bindings of a layout with a toolbar over a list. It holds the toolbar,
 * recycler view and separator that subclasses pull from their mapped view arrays.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final View separatorView;

    public ToolbarListBinding(
            View root,
            View separator,
            RecyclerView recycler,
            MaterialToolbar toolbar,
            Object component) {
        // LAYOUT_VERSION is passed as ViewDataBinding's count of observed local fields, so this
        // base sets up no LiveData observation slots.
        super(component, root, LAYOUT_VERSION);
        this.toolbar = toolbar;
        recyclerView = recycler;
        separatorView = separator;
    }
}
