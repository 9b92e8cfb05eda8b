/*
 * Base binding that keeps its bound variable in the untyped boundView field. One constructor
 * reserves a given count of observable local fields; the other stores a ProgressBar and reserves
 * none.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    @Nullable
    public Object boundView;

    public ProgressBinding(int _localFieldCount, @NonNull View _root, @Nullable Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ProgressBinding(@Nullable Object _bindingComponent, @NonNull View _root, @Nullable ProgressBar boundView) {
        super(_bindingComponent, _root, 0);
        this.boundView = boundView;
    }
}
