/*
 * Holds the seven views shared by media card layouts and the MediaImageViewModel they display, so
 * a subclass only supplies each view and the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.popup2.MediaImageViewModel;

public abstract class CardBindingBase extends ViewDataBinding {
    public final TextView captionView;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    public final LinearLayout primaryLayout;
    public final LinearLayout actionLayout;
    public final View separatorView;
    public final TextView titleView;
    public MediaImageViewModel viewModel;

    public CardBindingBase(Object bindingComponent, View root, TextView titleView, LinearLayout primaryLayout, LinearLayout actionLayout, ImageView iconView, LinearLayout bodyLayout, View separatorView, TextView captionView) {
        // 7 is the number of observable slots reserved in the base class; MediaListItemBinding
        // registers its LiveData under ids 0 to 6.
        super(bindingComponent, root, 7);
        this.titleView = titleView;
        this.primaryLayout = primaryLayout;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.separatorView = separatorView;
        this.captionView = captionView;
    }
}
