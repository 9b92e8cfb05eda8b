/*
 * Base binding that holds the layout's TextView for subclasses, observes no fields and requires
 * subclasses to implement refreshUi.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
    public static final int ZERO;

    public final TextView textView;

    static {
        ZERO = 0;
    }

    public TextViewBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }

    public abstract void refreshUi();
}
