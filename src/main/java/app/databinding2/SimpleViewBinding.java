/*
 * Abstract binding base that keeps one required anchor view and an untyped data slot, passing the
 * local field count through to ViewDataBinding for subclasses to choose.
 */
package app.databinding2;

import android.view.View;

public abstract class SimpleViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final View anchorView;

    public Object data;

    public SimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull final View anchorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
    }

}
