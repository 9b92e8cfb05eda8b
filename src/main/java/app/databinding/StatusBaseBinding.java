package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the text input rows: the edit text, the layout around it, and the row's model, which
 * each subclass casts.
 */
public abstract class StatusBaseBinding extends ViewDataBinding {
    public final View editText;
    public final View inputLayout;
    public Object tag;

    public StatusBaseBinding(Object component, View root, int localFieldCount, View editText, View inputLayout) {
        super(component, root, localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
}
