/*
 * Abstract data-binding base for a row with a primary TextView and a secondary View, holding the
 * TitledToggleItem a subclass binds; it declares one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.TitledToggleItem;

public abstract class InfoBaseBinding extends ViewDataBinding {
    public TitledToggleItem item;
    public final View secondaryText;
    public final TextView primaryText;

    public InfoBaseBinding(Object _bindingComponent, View _root, View sublevel, TextView primaryText) {
        super(_bindingComponent, _root, 1);
        this.secondaryText = sublevel;
        this.primaryText = primaryText;
    }
}
