/*
 * Abstract data binding that holds typed references to a recycler view, a button, a separator and
 * a constraint layout, all supplied by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

    /**
     * Passed as the third ViewDataBinding constructor argument, which the library takes as the
     * number of observed local fields, so this binding registers none.
     */
    public static final int ROOT_ID;

    public final RecyclerView recyclerView;
    public final MaterialButton button;
    public final View separator;
    public final ConstraintLayout layout;

    static {
        ROOT_ID = 0;
    }

    public ButtonRecyclerBinding(View rootView, View separator, ConstraintLayout layout, RecyclerView recyclerView, MaterialButton button, Object object) {
        super(object, rootView, ROOT_ID);
        this.recyclerView = recyclerView;
        this.button = button;
        this.separator = separator;
        this.layout = layout;
    }

    public abstract void bindViews();

}
