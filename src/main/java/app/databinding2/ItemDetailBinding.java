/*
 * Holds the views of a bound item layout for subclasses, in fields typed broadly enough that each
 * of five constructors can fill them with different widget kinds. Each constructor passes its own
 * count of observable local fields to ViewDataBinding and then assigns the views it receives. Code
 * reading a field must cast it back to the concrete widget that the chosen constructor supplied.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import com.github.mikephil.charting.charts.BarChart;

// Shared base for several layouts; which view fills each field depends on the constructor used.
public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * No constructor here assigns it, so it starts null.
     */
    public Object viewModel;

    /**
     * Every constructor assigns each final view field, but with a different widget type depending
     * on which constructor ran, so a reader must know which one built the binding.
     */
    public final View divider;

    public final View trailingIcon;

    public final View leadingIcon;

    public final View titleText;

    /**
     * Not final: the second constructor never assigns it, so it stays null for bindings built that
     * way.
     */
    public Object actionButton;

    public ItemDetailBinding(View _root, ImageView trailingIcon, ConstraintLayout titleText, MaterialTextView divider,
            MaterialTextView leadingIcon, MaterialTextView actionButton, Object _bindingComponent) {
        // The third argument tells ViewDataBinding how many observable local fields the subclass
        // may register; it is 4, 4, 2, 3 and 5 across the five constructors.
        super(_bindingComponent, _root, 4);
        this.divider = divider;
        this.trailingIcon = trailingIcon;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Takes no action view, unlike the other four constructors.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, MaterialTextView divider, BarChart leadingIcon,
            RecyclerView trailingIcon, MaterialTextView titleText) {
        super(_bindingComponent, _root, 4);
        this.divider = divider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
    }

    public ItemDetailBinding(Object _bindingComponent, View _root, View divider, Guideline leadingIcon,
            ImageView trailingIcon, SwitchMaterial titleText, TextView actionButton) {
        super(_bindingComponent, _root, 2);
        this.divider = divider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public ItemDetailBinding(Object _bindingComponent, View _root, MaterialTextView leadingIcon,
            MaterialTextView titleText, View divider, MaterialTextView actionButton, ImageView trailingIcon) {
        super(_bindingComponent, _root, 3);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.trailingIcon = trailingIcon;
    }

    public ItemDetailBinding(Object _bindingComponent, View _root, TextView actionButton, TextView divider,
            ConstraintLayout leadingIcon, ImageView trailingIcon, TextView titleText) {
        super(_bindingComponent, _root, 5);
        this.actionButton = actionButton;
        this.divider = divider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
    }
}
