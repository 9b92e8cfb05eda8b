/*
 * Abstract data-binding base that holds the views of a dialog list item and the ScopedListItem a
 * subclass binds into them. Two constructors match two layout shapes. One has a MaterialButton
 * container and a ShapeableImageView avatar. The other has a FrameLayout container and a plain
 * TextView as the avatar. Each passes ViewDataBinding its own count of observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ScopedListItem;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogItemBinding extends ViewDataBinding {
    /**
     * Neither constructor sets this, so it stays null until assigned.
     */
    public ScopedListItem model;
    public final View container;
    public final View avatarView;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * Declares six observable local fields, while the second constructor declares three.
     */
    public DialogItemBinding(Object _bindingComponent, View _root, MaterialButton container,
            ShapeableImageView avatarView, ImageView iconView, TextView titleText, TextView subtitleText,
            TextView detailText) {
        super(_bindingComponent, _root, 6);
        this.container = container;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public DialogItemBinding(Object _bindingComponent, View _root, TextView titleText, FrameLayout container,
            TextView subtitleText, TextView detailText, ImageView iconView, TextView avatarView) {
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.avatarView = avatarView;
    }
}
