/*
 * Abstract base for a dialog layout binding. It keeps final references to the dialog's text views,
 * buttons and layouts exactly as a subclass constructor passes them. Storing the
 * PopupContainerViewModel is left to a subclass's setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.popup.PopupContainerViewModel;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public PopupContainerViewModel viewModel;

    public final MaterialButton primaryButton;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleView;

    public final ConstraintLayout footerLayout;

    public final MaterialTextView footerText;

    public final MaterialButton secondaryButton;

    public final MaterialTextView messageText;

    public DialogBaseBinding(final Object o, final View view, final MaterialButton primaryButton, final ConstraintLayout contentLayout, final MaterialTextView titleView, final ConstraintLayout footerLayout, final MaterialTextView footerText, final MaterialButton secondaryButton, final MaterialTextView messageText) {
        // The 8 is the number of observable field slots the base ViewDataBinding reserves for
        // subclass registrations.
        super(o, view, 8);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }

    public abstract void setViewModel(PopupContainerViewModel viewModel);
}
