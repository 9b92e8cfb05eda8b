/*
 * Abstract base for a list-row binding that holds a divider and a label bound to a
 * TitledToggleItem, and reserves one observable local field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.TitledToggleItem;

public abstract class ItemBinding extends ViewDataBinding {

    public final View mDivider;
    public final TextView mLabelText;
    public TitledToggleItem mViewModel;

    public ItemBinding(Object component, View root, View divider, TextView labelText) {
        super(component, root, 1);
        this.mDivider = divider;
        this.mLabelText = labelText;
    }

}
