/*
 * Declares an abstract data-binding class whose subclass passes in the title, subtitle and
 * close-button views through the constructor and implements setViewModel; the public viewModel
 * field is there to hold the model that the subclass binds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import veltevio.VelteVioViewModel;

/**
 * Binding for a row with a header, a subtitle and an action button, driven by a
 * VelteVioViewModel.
 */
public abstract class ActionRowBinding extends ViewDataBinding {

  public static final int NONE;

  public final MaterialButton closeButton;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public VelteVioViewModel viewModel;

  static {
    NONE = 0;
  }

  public ActionRowBinding(Object _bindingComponent, View _root,
      MaterialTextView subtitleText, MaterialButton closeButton, MaterialTextView titleText) {
    // 2 is the number of observable local fields passed to ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(VelteVioViewModel viewModel);
}
