/*
 * Declares the binding for the map area picker layout. It exposes the title and subtitle text
 * views, the action button and two constraint layouts, plus a nullable MapToolViewModel that a
 * subclass applies through setModel. The static inflate helper is the entry point and returns
 * whichever concrete subclass DataBindingUtil creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.levelofdetail.MapToolViewModel;
import com.esri.fieldmaps.R;

public abstract class ActionBinding extends ViewDataBinding {

    @Nullable
    public MapToolViewModel model;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;

    public ActionBinding(Object component, View root, MaterialTextView title, MaterialButton actionButton, ConstraintLayout actionLayout, MaterialTextView subtitle, ConstraintLayout contentLayout) {
        // The last argument tells ViewDataBinding how many observable local fields the subclass
        // may register, here seven.
        super(component, root, 7);
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setModel(MapToolViewModel model);

    /** Inflates the map area sheet (map_area_picker_fragment), bound by MapAreaPickerFragmentBindingImpl. */
    @NonNull
    public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, the inflated view takes its layout
        // parameters from root but is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.map_area_picker_fragment, root, attachToRoot);
    }

    public static final int DEFAULT_ID = 0;
}
