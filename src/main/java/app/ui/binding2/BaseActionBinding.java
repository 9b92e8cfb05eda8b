/*
 * Base for action bindings: a data binding that observes no fields and whose subclasses must
 * supply refreshUi.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActionBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public BaseActionBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public abstract void refreshUi();
}
