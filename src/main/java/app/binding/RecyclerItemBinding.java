package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TitledItem;

/**
 * Base for a title plus RecyclerView layout bound to a TitledItem. It has no observable local
 * fields, so the base is given 0.
 */
public abstract class RecyclerItemBinding extends ViewDataBinding {
    public static final int VARIABLE_ID;

    public final RecyclerView recyclerView;
    public final TextView title;

    public TitledItem item;

    public RecyclerItemBinding(Object dataBindingComponent, View root, RecyclerView recyclerView,
                               TextView title) {
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setItem(TitledItem item);

    static {
        VARIABLE_ID = 0;
    }
}
