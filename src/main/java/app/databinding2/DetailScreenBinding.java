package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.locationprofile.LocationProfileViewModel2;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a detail screen; it registers no observable slots, so LiveData fields do not
 * trigger rebinds through it.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {
    public static final int NONE;
    public LocationProfileViewModel2 viewModel;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;
    public final ImageView icon;
    public final MaterialTextView thirdLabel;
    public final Group firstGroup;
    public final View firstDivider;
    public final MaterialTextView fourthLabel;
    public final MaterialTextView fifthLabel;
    public final View secondDivider;
    public final View thirdDivider;
    public final MaterialTextView sixthLabel;
    public final Group secondGroup;
    public final MaterialTextView seventhLabel;
    public final View fourthDivider;
    public final Toolbar toolbar;
    static {
        // NONE is always 0 and is not read by the shown code.
        NONE = 0;
    }
    public DetailScreenBinding(Object component, View view, MaterialTextView firstLabel, MaterialTextView secondLabel, ImageView icon, MaterialTextView thirdLabel, Group firstGroup, View firstDivider, MaterialTextView fourthLabel, MaterialTextView fifthLabel, View secondDivider, View thirdDivider, MaterialTextView sixthLabel, Group secondGroup, MaterialTextView seventhLabel, View fourthDivider, Toolbar toolbar) {
        // Zero local fields: subclasses may not call updateLiveDataRegistration with any slot.
        super(component, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.icon = icon;
        this.thirdLabel = thirdLabel;
        this.firstGroup = firstGroup;
        this.firstDivider = firstDivider;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.sixthLabel = sixthLabel;
        this.secondGroup = secondGroup;
        this.seventhLabel = seventhLabel;
        this.fourthDivider = fourthDivider;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses store the view model and schedule a rebind.
     */
    public abstract void setViewModel(LocationProfileViewModel2 viewModel);
}
