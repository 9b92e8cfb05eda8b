/*
 * Holds the views of a panel with an action button, title, message, divider and two measure
 * containers, plus a MeasureViewModel field, for a subclass that does the actual binding. Callers
 * reach the views through the public final fields and hand over the model through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.measure.MeasureViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public static final int NONE;
    public MeasureViewModel viewModel;
    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public final MaterialTextView message;
    public final ConstraintLayout measureLeftContainer;
    public final ConstraintLayout measureRightContainer;
    public final MaterialTextView title;
    public final View divider;
    static {
        NONE = 0;
    }
    public ActionPanelBinding(Object component, View view, MaterialButton actionButton, ConstraintLayout container, MaterialTextView message, ConstraintLayout measureLeftContainer, ConstraintLayout measureRightContainer, MaterialTextView title, View divider) {
        // The 3 is the local field count ViewDataBinding uses to size its observer slots, so a
        // subclass may register up to three observables.
        super(component, view, 3);
        this.actionButton = actionButton;
        this.container = container;
        this.message = message;
        this.measureLeftContainer = measureLeftContainer;
        this.measureRightContainer = measureRightContainer;
        this.title = title;
        this.divider = divider;
    }
    public abstract void setViewModel(MeasureViewModel viewModel);
}
