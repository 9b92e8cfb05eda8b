/*
 * Holds the views of a units screen and declares setViewModel for a UnitsViewModel, whose body is
 * left to subclasses. The views are a toolbar, header, status, details and footer layouts, title,
 * subtitle, label, value and footer texts, and a divider.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.UnitsViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class UnitsFragmentBinding extends ViewDataBinding {
    public static final int UNSET;
    public final ConstraintLayout container;
    public final ConstraintLayout detailsLayout;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView footerText;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView labelText;
    public final MaterialTextView subtitleText;
    public final ConstraintLayout statusLayout;
    public final MaterialTextView titleText;
    public final Toolbar toolbar;
    public final MaterialTextView valueText;
    public UnitsViewModel viewModel;

    static {
        UNSET = 0;
    }

    public abstract void setViewModel(UnitsViewModel viewModel);

    /**
     * Parameters follow a different order from the field declarations and are assigned by
     * position. For example, the second goes to titleText, the tenth to subtitleText and view2 to
     * divider.
     */
    public UnitsFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout4, MaterialTextView materialTextView4, View view2, ConstraintLayout constraintLayout5, MaterialTextView materialTextView5, Toolbar toolbar) {
        // Reserves 6 observable slots for values registered by subclasses.
        super(obj, view, 6);
        this.container = constraintLayout;
        this.titleText = materialTextView;
        this.detailsLayout = constraintLayout2;
        this.statusLayout = constraintLayout3;
        this.valueText = materialTextView2;
        this.labelText = materialTextView3;
        this.headerLayout = constraintLayout4;
        this.subtitleText = materialTextView4;
        this.divider = view2;
        this.footerLayout = constraintLayout5;
        this.footerText = materialTextView5;
        this.toolbar = toolbar;
    }
}
