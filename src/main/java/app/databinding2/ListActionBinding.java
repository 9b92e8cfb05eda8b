/*
 * Abstract binding holder for a layout made of a constraint root, a RecyclerView, a separator view
 * and an action button, with no bound variable; subclasses implement updateViews.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListActionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView listView;
    public final View separator;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListActionBinding(View root, View separator, ConstraintLayout rootLayout, RecyclerView listView, MaterialButton actionButton, Object bindingComponent) {
        // Zero observable slots means nothing is observed here. The constructor's parameter order
        // differs from the field order, so callers must pass views exactly as declared.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.separator = separator;
    }

    public abstract void updateViews();
}
