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

  public final MaterialButton actionButton;

  public final MaterialTextView headerText;

  public final MaterialTextView subtitleText;

  public VelteVioViewModel mViewModel;

  static {
    NONE = 0;
  }

  public ActionRowBinding(Object _bindingComponent, View _root,
      MaterialTextView headerText, MaterialButton actionButton, MaterialTextView subtitleText) {
    // Two local observers are reserved for this layout.
    super(_bindingComponent, _root, 2);
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(VelteVioViewModel viewModel);
}
