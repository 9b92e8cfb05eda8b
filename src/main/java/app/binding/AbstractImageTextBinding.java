/*
 * Base binding for a row with one icon and a title. It keeps the TitleListItem that a subclass
 * applies to them through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.TitleListItem;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;

    public TitleListItem viewModel;

    public AbstractImageTextBinding(Object obj, View rootView, ImageView iconView, TextView titleView) {
        // Two is the number of observable local fields a subclass may register.
        super(obj, rootView, 2);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    static {
        NO_ID = 0;
    }

    public static final int NO_ID;

    public abstract void setViewModel(TitleListItem titleListItem);
}
