/*
 * Abstract binding for a scrollable edit form. It holds save and cancel buttons, email and
 * password rows with dividers, an error row, an email input and several text labels. The
 * constructor stores the fourteen views in final non-null fields and registers six observed local
 * fields with the base binding. The view model sits in a mutable nullable field, and subclasses
 * must implement setViewModel to supply it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.markup.MarkupElementEditDetailsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final ConstraintLayout passwordRow;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout errorRow;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * This field is null until a view model is supplied. Because it is public and not final, it can
   * be replaced at any time.
   */
  @Nullable
  public MarkupElementEditDetailsViewModel viewModel;

  public FormBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @NonNull final NestedScrollView scroll,
      @NonNull final MaterialButton saveButton, @NonNull final ConstraintLayout emailRow,
      @NonNull final View emailDivider, @NonNull final ConstraintLayout passwordRow,
      @NonNull final View passwordDivider, @NonNull final MaterialTextView titleText,
      @NonNull final MaterialTextView subtitleText, @NonNull final ConstraintLayout errorRow,
      @NonNull final TextInputEditText emailInput, @NonNull final MaterialTextView hintText,
      @NonNull final MaterialTextView countText, @NonNull final MaterialButton cancelButton,
      @NonNull final MaterialTextView footerText) {
    // The 6 tells ViewDataBinding how many observable local fields this layout tracks. The base
    // sizes its observer array from it, so a subclass's local field ids must stay below 6.
    super(_bindingComponent, _root, 6);
    this.scroll = scroll;
    this.saveButton = saveButton;
    this.emailRow = emailRow;
    this.emailDivider = emailDivider;
    this.passwordRow = passwordRow;
    this.passwordDivider = passwordDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorRow = errorRow;
    this.emailInput = emailInput;
    this.hintText = hintText;
    this.countText = countText;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
  }

  /**
   * Left abstract; the concrete subclass decides how a new model is stored, flagged and applied to
   * the views.
   */
  public abstract void setViewModel(
      @Nullable final MarkupElementEditDetailsViewModel viewModel);
}
