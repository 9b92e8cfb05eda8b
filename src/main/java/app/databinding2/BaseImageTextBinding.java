/*
 * Abstract data-binding holder for a layout with an image and a caption. The constructor stores
 * both views and tells the base binding to observe zero local fields. loadState is a mutable slot
 * that stays null until it is assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionItem;

public abstract class BaseImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @Nullable
  public ActionItem loadState;

  public BaseImageTextBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @NonNull final ImageView icon, @NonNull final TextView caption) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.caption = caption;
  }
}
