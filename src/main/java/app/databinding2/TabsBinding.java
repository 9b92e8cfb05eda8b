/*
 * Abstract binding base holding a title, two buttons, a tab row with its container and an optional
 * fragment container, plus a DroppedPinViewModel. Subclasses supply setViewModel to store the
 * model and push it into these views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import fieldmaps.droppedpin.DroppedPinViewModel;

public abstract class TabsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * This is the only view here that may be null; the other five are marked non-null.
     */
    @androidx.annotation.Nullable
    public final FragmentContainerView fragmentContainer;

    @androidx.annotation.NonNull
    public final MaterialButton primaryButton;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout tabContainer;

    @androidx.annotation.NonNull
    public final MaterialButton secondaryButton;

    @androidx.annotation.NonNull
    public final MaterialTextView titleView;

    public DroppedPinViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public TabsBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
                       MaterialTextView titleView, ConstraintLayout tabContainer,
                       MaterialButton secondaryButton, TabLayout tabLayout, @androidx.annotation.Nullable
                       FragmentContainerView fragmentContainer) {
        // Reserves three local field slots in the base class for observables that a subclass
        // registers.
        super(_bindingComponent, _root, 3);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.tabContainer = tabContainer;
        this.secondaryButton = secondaryButton;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Accepts null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DroppedPinViewModel viewModel);

}
