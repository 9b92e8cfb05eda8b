/*
 * Abstract data-binding base for a detail layout with a button, a container, a divider, a list and
 * a title view, plus the LegendViewModel it shows; subclasses implement setItem to store and apply
 * that model.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.legend.LegendViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailBaseBinding
extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MaterialButton button;
    
    public final ConstraintLayout container;
    
    public final View divider;
    
    public LegendViewModel item;
    
    public final RecyclerView recyclerView;
    
    public final MaterialTextView titleView;
    
    public abstract void setItem(LegendViewModel legendViewModel);

    public DetailBaseBinding(View view, View view2, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialButton materialButton, MaterialTextView materialTextView, Object object) {
        // The root view and binding component go to ViewDataBinding, which is told to observe one
        // local field.
        super(object, view, 1);
        this.button = materialButton;
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = materialTextView;
        this.divider = view2;
    }

}
