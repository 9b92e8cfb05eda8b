/*
 * Abstract data binding holding typed references to a recycler view, a toolbar and a toolbar
 * separator view, all passed in by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    /**
     * Serves as the ViewDataBinding local field count, so no observables are registered at this
     * level.
     */
    public static final int ROOT_ID;

    public final RecyclerView recyclerView;
    public final View toolbarSeparator;
    public final Toolbar toolbar;

    static {
        ROOT_ID = 0;
    }

    public RecyclerToolbarBinding(View rootView, View toolbarSeparator, Toolbar toolbar, RecyclerView recyclerView, Object object) {
        super(object, rootView, ROOT_ID);
        this.recyclerView = recyclerView;
        this.toolbarSeparator = toolbarSeparator;
        this.toolbar = toolbar;
    }

    public abstract void bindViews();

}
