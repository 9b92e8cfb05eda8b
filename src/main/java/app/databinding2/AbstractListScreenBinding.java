/*
 * Holds the views of a list screen (a header view, a ConstraintLayout content area, a Toolbar and
 * a RecyclerView) as final fields, each set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE;
    @NonNull
    public final View headerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Toolbar toolbarView;
    @NonNull
    public final RecyclerView listView;

    static {
        DEFAULT_MODE = 0;
    }

    public AbstractListScreenBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout,
                                     Toolbar toolbar, RecyclerView view3) {
        // Zero is passed as the observed-field count, so this binding tracks no LiveData fields of
        // its own.
        super((Object) obj, view, 0);

        headerView = view2;
        contentLayout = constraintLayout;
        toolbarView = toolbar;
        listView = view3;
    }
}
