/*
 * Base for bindings with an input view and its layout view, holding the model as a plain Object
 * that each subclass casts to its own type.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
    public Object viewModel;
    public final View inputView;
    public final View inputLayoutView;
    public TwoViewBinding(Object component, View view, int localFieldCount, View inputView, View inputLayoutView) {
        super(component, view, localFieldCount);
        this.inputView = inputView;
        this.inputLayoutView = inputLayoutView;
    }
}
