/*
 * Abstract base for a row binding that holds only a divider view and an untyped view-model field,
 * which is null until a subclass sets it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {

    public final View mDivider;
    public Object mViewModel;

    public SimpleItemBinding(Object component, View root, int visibility, View divider) {
        super(component, root, visibility);
        this.mDivider = divider;
    }

}
