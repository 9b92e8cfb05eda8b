package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.measure.MeasureViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a measure action panel with three observable slots for LiveData fields.
 */
public abstract class ActionPanelBinding extends ViewDataBinding {
    public static final int NONE;
    public MeasureViewModel viewModel;
    public final MaterialButton actionButton;
    public final ConstraintLayout firstContainer;
    public final MaterialTextView firstLabel;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final MaterialTextView secondLabel;
    public final View divider;
    static {
        NONE = 0;
    }
    public ActionPanelBinding(Object component, View view, MaterialButton actionButton, ConstraintLayout firstContainer, MaterialTextView firstLabel, ConstraintLayout secondContainer, ConstraintLayout thirdContainer, MaterialTextView secondLabel, View divider) {
        // Three slots: subclasses may register LiveData at indexes 0 to 2 only.
        super(component, view, 3);
        this.actionButton = actionButton;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.secondLabel = secondLabel;
        this.divider = divider;
    }
    /**
     * Subclasses must store the model and request a rebind.
     */
    public abstract void setViewModel(MeasureViewModel viewModel);
}
