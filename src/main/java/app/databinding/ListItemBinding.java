/*
 * Declares the shared view references of a list-row data binding, which a subclass fills from an
 * inflated layout. The two constructors take the same ten views in a different order and with
 * different widget types. They also pass ViewDataBinding a different count of observed local
 * fields, 6 or 16. A caller must match the argument order of the constructor it uses.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.ScopedListItem;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are typed as View or TextView so both constructors can store their differing widgets; for
 * example actionView is an AppCompatImageView in the first constructor and a MaterialButton in the
 * second.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  // views
  public final View actionView;

  public final View badgeView;

  public final View iconView;

  public final View imageView;

  public final View progressView;

  public final TextView captionView;

  public final View containerView;

  public final TextView checkView;

  public final TextView subtitleView;

  public final TextView titleView;

  // variables
  public ScopedListItem itemState;

  /**
   * The 6 passed to super sizes the binding's table of observed local fields. checkView arrives as
   * a CheckBox, which is a TextView, so it fits the TextView field.
   */
  public ListItemBinding(
      final Object bindingComponent, final View root,
      final TextView titleView,
      final AppCompatImageView actionView,
      final ConstraintLayout imageView,
      final ConstraintLayout badgeView,
      final ContentLoadingProgressBar progressView,
      final TextView subtitleView,
      final FrameLayout containerView,
      final TextView captionView,
      final CheckBox checkView,
      final AppCompatImageView iconView) {
    super(bindingComponent, root, 6);
    this.titleView = titleView;
    this.actionView = actionView;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.progressView = progressView;
    this.subtitleView = subtitleView;
    this.containerView = containerView;
    this.captionView = captionView;
    this.checkView = checkView;
    this.iconView = iconView;
  }

  public ListItemBinding(
      final Object bindingComponent, final View root,
      final MaterialButton actionView,
      final ShapeableImageView imageView,
      final ImageView badgeView,
      final TextView titleView,
      final ImageView progressView,
      final TextView subtitleView,
      final TextView captionView,
      final TextView checkView,
      final ImageView containerView,
      final TextView iconView) {
    // Passes 16 observed local fields instead of 6; otherwise it differs from the first
    // constructor only in parameter order and view types.
    super(bindingComponent, root, 16);
    this.actionView = actionView;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.titleView = titleView;
    this.progressView = progressView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.checkView = checkView;
    this.containerView = containerView;
    this.iconView = iconView;
  }

}
