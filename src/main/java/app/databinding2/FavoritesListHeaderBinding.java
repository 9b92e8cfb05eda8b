package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search2.FavoritesHeaderItem;

/**
 * Base of the favorites list header's binding: the title, the toggle icon and the subtitle, and
 * the header item they show. One LiveData field (the subtitle's visibility) is observed.
 */
public abstract class FavoritesListHeaderBinding extends ViewDataBinding {
    public final TextView iconView;
    public final View subtitleView;
    public final TextView titleView;
    public FavoritesHeaderItem viewModel;

    public FavoritesListHeaderBinding(DataBindingComponent bindingComponent, View view, TextView iconView, View subtitleView, TextView titleView) {
        super(bindingComponent, view, 1);
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
