/*
 * Holds the view handles and view model slot for the photo review layout: a toolbar and bottom
 * bar, three action buttons and the image preview. The super call reserves no observed fields, so
 * nothing here tracks live data, and the subclass reaches the view model only through clicks.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera3.CameraEventViewModel;

public abstract class PhotoReviewBinding extends ViewDataBinding {
  public static final int INCLUDE_ID = 0;

  public final ConstraintLayout bottomLayout;

  public final AppCompatImageButton editButton;

  public final AppCompatImageView photoPreview;

  public final AppCompatImageButton rotateButton;

  public final AppCompatImageButton shareButton;

  public final ConstraintLayout toolbarLayout;

  /**
   * Read at click time, so replacing it changes which view model later clicks reach; may be null.
   */
  public CameraEventViewModel viewModel;

  public PhotoReviewBinding(Object _bindingComponent, View _root, AppCompatImageButton rotateButton,
      AppCompatImageButton editButton, AppCompatImageButton shareButton,
      ConstraintLayout toolbarLayout, ConstraintLayout bottomLayout,
      AppCompatImageView photoPreview) {
    super(_bindingComponent, _root, 0);
    this.rotateButton = rotateButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.photoPreview = photoPreview;
  }

  public abstract void setViewModel(CameraEventViewModel viewModel);
}
