/*
 * Declares the view handles and view model slot for the camera screen layout and leaves the view
 * model setter to a subclass. The super call reserves three observed fields, which the subclass
 * fills with live data.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera3.CameraViewModel;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  public static final int INCLUDE_ID = 0;

  public final AppCompatImageButton captureButton;

  public final AppCompatImageButton flashButton;

  public final ConstraintLayout controlsLayout;

  public final AppCompatImageButton lensButton;

  public final ConstraintLayout rootLayout;

  public final View focusPoint;

  public final AppCompatImageButton switchButton;

  /**
   * Set through setViewModel and read both when binding and when handling clicks; may be null.
   */
  public CameraViewModel viewModel;

  public CameraFragmentBinding(Object _bindingComponent, View _root, AppCompatImageButton captureButton,
      AppCompatImageButton flashButton, AppCompatImageButton lensButton,
      AppCompatImageButton switchButton, PreviewView cameraPreview, View focusPoint,
      ConstraintLayout controlsLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 3);
    this.captureButton = captureButton;
    this.flashButton = flashButton;
    this.lensButton = lensButton;
    this.switchButton = switchButton;
    this.cameraPreview = cameraPreview;
    this.focusPoint = focusPoint;
    this.controlsLayout = controlsLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Declared after the constructor but, being final, it still has to be assigned there exactly
   * once, as it is.
   */
  public final PreviewView cameraPreview;

  public abstract void setViewModel(CameraViewModel viewModel);
}
