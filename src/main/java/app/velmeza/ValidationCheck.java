/*
 * Adapts a text box item's optional validator to a next-action hook, returning the validator's
 * verdict for that item, or false when no validator is set.
 */
package app.velmeza;

import app.editing.AttachmentTask;
import kotlin.jvm.functions.Function1;

public final class ValidationCheck implements AttachmentTask {
  public final TextBoxListItem viewModel;

  public ValidationCheck(TextBoxListItem textBoxListItem) {
    this.viewModel = textBoxListItem;
  }

  @Override
  public final boolean onNextAction() {
    Function1 function1 = this.viewModel.validator;
    if (function1 == null) {
      return false;
    }
    // The validator must return a Boolean, because the cast fails on any other type.
    return ((Boolean) function1.invoke(this.viewModel)).booleanValue();
  }
}
