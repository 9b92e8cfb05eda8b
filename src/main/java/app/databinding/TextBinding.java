/*
 * Base binding with an untyped boundView field. The three-argument constructor stores the given
 * TextView there, the two-argument one leaves it null, and neither reserves observable local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @Nullable
    public Object boundView;

    public TextBinding(@NonNull View _root, @Nullable Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public TextBinding(@Nullable Object _bindingComponent, @NonNull View _root, @Nullable TextView boundView) {
        super(_bindingComponent, _root, 0);
        this.boundView = boundView;
    }
}
