/*
 * Holds the views of a location profile detail screen: toolbar, title and subtitle, icon, a status
 * text with its group, summary and detail texts with their icons and a group, and dividers around
 * the coordinate section. A subclass supplies setViewModel and fills the views from a
 * LocationProfileDetailViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.locationprofile.LocationProfileDetailViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public static final int NONE;
    public LocationProfileDetailViewModel viewModel;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final ImageView icon;
    public final MaterialTextView statusText;
    /**
     * A ConstraintLayout Group toggles the visibility of the views it references together, so
     * hiding statusGroup hides each of them.
     */
    public final Group statusGroup;
    public final View firstDivider;
    public final MaterialTextView summaryIcon;
    public final MaterialTextView detailIcon;
    public final View coordinateSectionFooter;
    public final View coordinateSectionHeader;
    public final MaterialTextView summaryText;
    public final Group detailGroup;
    public final MaterialTextView detailText;
    public final View fourthDivider;
    public final Toolbar toolbar;
    static {
        NONE = 0;
    }
    public DetailScreenBinding(Object component, View view, MaterialTextView title, MaterialTextView subtitle, ImageView icon, MaterialTextView statusText, Group statusGroup, View firstDivider, MaterialTextView summaryIcon, MaterialTextView detailIcon, View coordinateSectionFooter, View coordinateSectionHeader, MaterialTextView summaryText, Group detailGroup, MaterialTextView detailText, View fourthDivider, Toolbar toolbar) {
        // A local field count of 0 reserves no observer slots, so no observable inside the model
        // can be registered for change tracking by this binding.
        super(component, view, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.statusText = statusText;
        this.statusGroup = statusGroup;
        this.firstDivider = firstDivider;
        this.summaryIcon = summaryIcon;
        this.detailIcon = detailIcon;
        this.coordinateSectionFooter = coordinateSectionFooter;
        this.coordinateSectionHeader = coordinateSectionHeader;
        this.summaryText = summaryText;
        this.detailGroup = detailGroup;
        this.detailText = detailText;
        this.fourthDivider = fourthDivider;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(LocationProfileDetailViewModel viewModel);
}
