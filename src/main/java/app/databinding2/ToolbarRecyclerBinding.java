/*
 * Abstract binding base that gives subclasses a header view, a RecyclerView and a Toolbar. It
 * passes its last argument to ViewDataBinding as the binding component, with zero observed
 * LiveData fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final View headerView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(View rootView, View headerView, Toolbar toolbar, RecyclerView recyclerView, Object localFieldsLd) {
        super(localFieldsLd, rootView, 0);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
