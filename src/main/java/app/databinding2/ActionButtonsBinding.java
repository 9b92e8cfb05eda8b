/*
 * Holds direct references to the views of a layout with a title, an icon, three buttons, two
 * progress bars and a container, plus a StartViewModel slot. A concrete subclass passes the
 * inflated views in through the constructor and implements setViewModel to push model values into
 * them; this class only stores the references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.StartViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    // binding support
    public static final int NO_STATE = 0;

    // views
    public final MaterialButton primaryButton;
    public final MaterialTextView titleText;
    public final ProgressBar primaryProgress;
    public final MaterialButton secondaryButton;
    public final ImageView icon;
    public final ProgressBar secondaryProgress;
    public final MaterialButton tertiaryButton;
    public final ConstraintLayout container;

    // property
    public StartViewModel mViewModel;

    public ActionButtonsBinding(Object bindingComponent, View root,
                                MaterialButton primaryButton, MaterialTextView titleText, ProgressBar primaryProgress,
                                MaterialButton secondaryButton, ImageView icon, ProgressBar secondaryProgress,
                                MaterialButton tertiaryButton, ConstraintLayout container) {
        // The final argument reserves three local field slots, which is the number of observable
        // model fields a subclass can register for change tracking.
        super(bindingComponent, root, 3);

        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.primaryProgress = primaryProgress;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.secondaryProgress = secondaryProgress;
        this.tertiaryButton = tertiaryButton;
        this.container = container;
    }

    /**
     * The concrete subclass implements this and decides which views each model value reaches and
     * when a rebind is requested.
     */
    public abstract void setViewModel(StartViewModel viewModel);
}
