/*
 * Abstract data-binding base for a screen driven by an EditFeatureViewModel. A generated subclass
 * maps the inflated layout and passes each bound view to the constructor, so the view references
 * stay fixed for the binding's life. The view model is the only mutable state, and subclasses set
 * it through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.editing.EditFeatureViewModel;

public abstract class BaseLocationBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than as a constant expression, so callers read the field
     * at run time instead of having the value inlined at compile time.
     */
    public static final int DEFAULT_ID;
    /**
     * Not final and not assigned here, so it stays null until a subclass sets it; binding code
     * reading it has to handle null.
     */
    public EditFeatureViewModel mViewModel;
    public final MaterialButton mPrimaryButton;
    public final RecyclerView mDeviceRecycler;
    public final TextView mTitleText;
    public final MaterialTextView mDescriptionText;
    public final ConstraintLayout mTopLayout;
    public final ConstraintLayout mBottomLayout;
    public final MaterialTextView mFooterText;
    public final MaterialButton mSecondaryButton;
    public final MaterialButton mTertiaryButton;
    public final View mDivider;
    public final MaterialButton mActionButton;
    public final MaterialTextView mEmptyStateText;

    static {
        DEFAULT_ID = 0;
    }

    public BaseLocationBinding(Object component, View view, MaterialButton primaryButton,
                                  RecyclerView deviceRecycler, TextView titleText,
                                  MaterialTextView descriptionText, ConstraintLayout topLayout,
                                  ConstraintLayout bottomLayout, MaterialTextView footerText,
                                  MaterialButton secondaryButton, MaterialButton tertiaryButton,
                                  View divider, MaterialButton actionButton,
                                  MaterialTextView emptyStateText) {
        // The 12 is ViewDataBinding's local-field count, the number of observable slots a subclass
        // may register through updateLiveDataRegistration.
        super(component, view, 12);
        this.mPrimaryButton = primaryButton;
        this.mDeviceRecycler = deviceRecycler;
        this.mTitleText = titleText;
        this.mDescriptionText = descriptionText;
        this.mTopLayout = topLayout;
        this.mBottomLayout = bottomLayout;
        this.mFooterText = footerText;
        this.mSecondaryButton = secondaryButton;
        this.mTertiaryButton = tertiaryButton;
        this.mDivider = divider;
        this.mActionButton = actionButton;
        this.mEmptyStateText = emptyStateText;
    }
    public abstract void setViewModel(EditFeatureViewModel viewModel);
}
