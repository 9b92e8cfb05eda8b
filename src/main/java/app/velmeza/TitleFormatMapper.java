/*
 * Maps a Boolean emission to a field's title text. When the emission is true and the field is
 * valid, the label is inserted into the "contains required fields" string resource; otherwise the
 * plain label is returned.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

public final class TitleFormatMapper<I, O> implements Function {
  public final AttributePopupField viewModel;
  public final Context context;

  public TitleFormatMapper(Application application, AttributePopupField attributePopupField) {
    this.viewModel = attributePopupField;
    this.context = application;
  }

  @Override
  public final Object apply(Object obj) {
    AttributePopupField attributePopupField = this.viewModel;
    String str;
    // The input must be a non-null Boolean, because unboxing null throws here.
    if (((Boolean) obj).booleanValue() && attributePopupField.isValid()) {
      str = this.context.getString(R.string.feature_form_title_contains_required_fields, new Object[]{attributePopupField.displayLabel()});
    } else {
      str = attributePopupField.displayLabel();
    }
    return str;
  }
}
