/*
 * Base binding for a row with a container, a left and a right icon and a title. It keeps the
 * SelectableItem that a subclass writes into those views once setViewModel is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.SelectableItem;

public abstract class AbstractIconBinding extends ViewDataBinding {
    public final View container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public SelectableItem viewModel;
    public final TextView titleView;

    public AbstractIconBinding(Object obj, View rootView, ImageView leftIcon, ImageView rightIcon, View container, TextView titleView) {
        // Three is the number of observable local fields a subclass may register with this
        // binding.
        super(obj, rootView, 3);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleView = titleView;
    }

    static {
        NO_ID = 0;
    }

    public static final int NO_ID;

    public abstract void setViewModel(SelectableItem selectableItem);
}
