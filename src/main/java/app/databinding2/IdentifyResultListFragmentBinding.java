/*
 * Holds the views of a panel with a button, two text views, a divider and a RecyclerView inside a
 * ConstraintLayout, plus the IdentifyViewModel bound to them; being abstract, it leaves
 * setPanelState and the binding work to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import resultlist.IdentifyViewModel;

public abstract class IdentifyResultListFragmentBinding extends ViewDataBinding {
    public static final int NO_DIRTY = 0;

    public final TextView secondTextView;

    public final View divider;

    public final ConstraintLayout rootLayout;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final TextView firstTextView;

    public IdentifyViewModel panelState;

    public IdentifyResultListFragmentBinding(Object component, View root, MaterialButton button, ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView, RecyclerView recycleView, View view) {
        // The 2 tells ViewDataBinding how many observable slots the subclass may register for
        // change tracking.
        super(component, root, 2);
        this.button = button;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.recyclerView = recycleView;
        this.divider = view;
    }

    public abstract void setPanelState(IdentifyViewModel panelViewModel);
}
