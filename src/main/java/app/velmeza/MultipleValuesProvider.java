/*
 * A zero-argument function that, on each call, builds the localized "multiple values" text
 * rendered in italics.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.core.text.HtmlCompat;

import com.esri.fieldmaps.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultipleValuesProvider extends Lambda implements Function0 {
  public final Context context;

  public MultipleValuesProvider(Application application) {
    super(0);
    this.context = application;
  }

  @Override
  public final Object invoke() {
    String string = this.context.getString(R.string.feature_form_multiple_values);
    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ure_form_multiple_values)");
    // Wrapping the text in <i> before parsing yields a styled Spanned rather than a plain string.
    // Flag 0 is legacy mode, and any markup inside the resource text is parsed as well.
    return HtmlCompat.fromHtml("<i>" + string + "</i>", 0);
  }
}
