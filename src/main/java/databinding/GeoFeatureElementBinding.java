package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.relatedrecords.GeoFeatureElementItem;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the related feature header's binding: its symbol image, the clickable row, the three
 * texts and the bound GeoFeatureElementItem. Four LiveData fields of the item are observed.
 */
public abstract class GeoFeatureElementBinding extends ViewDataBinding {
    public final ImageView divider;
    public final ConstraintLayout lowerGuideline;
    public final MaterialTextView leadingIcon;
    public final MaterialTextView trailingIcon;
    public final MaterialTextView titleView;
    public GeoFeatureElementItem mViewModel;

    public GeoFeatureElementBinding(View root, ImageView divider, ConstraintLayout lowerGuideline, MaterialTextView leadingIcon,
            MaterialTextView trailingIcon, MaterialTextView titleView, Object bindingComponent) {
        super(bindingComponent, root, 4);
        this.divider = divider;
        this.lowerGuideline = lowerGuideline;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
    }
}
