/*
 * Builds the replacement text for each regex match in a title template. It takes the first capture
 * group as a name and returns the formatted value of the popup field with that name. If no field
 * has that name, it evaluates the expression of that name and formats the result according to its
 * runtime type. "--" is returned when allowLookup is true, when the field value is null, or when a
 * number is not finite.
 */
package app.velmeza;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.mapping.popup.PopupField;

import java.util.Calendar;
import java.util.Iterator;

public final class PopupFieldValueLambda extends Lambda implements Function1 {
  public final boolean allowLookup;
  public final FormTitleResolver owner;

  public PopupFieldValueLambda(boolean z, FormTitleResolver formTitleResolver) {
    super(1);
    this.allowLookup = z;
    this.owner = formTitleResolver;
  }

  @Override
  public final Object invoke(Object obj) {
    PopupField popupField;
    ArcadeEvaluationResult arcadeEvaluationResult;
    MatchResult matchResult = (MatchResult) obj;
    Intrinsics.checkNotNullParameter(matchResult, "matchResult");
    String str = matchResult.getGroupValues().get(1);
    // When allowLookup is true, every match becomes "--" before any search or evaluation.
    if (this.allowLookup) {
      return "--";
    }
    FormTitleResolver formTitleResolver = this.owner;
    // A linear search that takes the first popup field whose field name equals the captured text,
    // or null if none matches.
    Iterator it = ((Iterable) formTitleResolver.velmeZaManager.popupFields).iterator();
    while (true) {
      if (it.hasNext()) {
        Object next = it.next();
        if (Intrinsics.areEqual(((PopupField) next).getFieldName(), str)) {
          popupField = (PopupField) next;
          break;
        }
      } else {
        popupField = null;
        break;
      }
    }
    VelmeZaManager velmeZaManager = formTitleResolver.velmeZaManager;
    if (popupField == null) {
      VelmeZaExpressionEvaluator velmeZaExpressionEvaluator = velmeZaManager.expressionEvaluator;
      Object obj2 = null;
      // Without an evaluator, or without a result, obj2 stays null and ends in the red placeholder
      // below.
      if (velmeZaExpressionEvaluator != null) {
        arcadeEvaluationResult = velmeZaExpressionEvaluator.getExpressionResult(str);
      } else {
        arcadeEvaluationResult = null;
      }
      if (arcadeEvaluationResult != null) {
        obj2 = arcadeEvaluationResult.castTo(ArcadeExpressionReturnType.ANY);
      }
      if (obj2 instanceof Number) {
        // NaN or infinite Float and Double values render as "--" instead of "NaN" or "Infinity".
        // Other numbers use toString, so 3.5 becomes "3.5".
        if (((obj2 instanceof Float) && (Float.isNaN(((Number) obj2).floatValue()) || Float.isInfinite(((Number) obj2).floatValue()))) || ((obj2 instanceof Double) && (Double.isNaN(((Number) obj2).doubleValue()) || Double.isInfinite(((Number) obj2).doubleValue())))) {
          return "--";
        }
        return obj2.toString();
      } else if (obj2 instanceof Calendar) {
        // Dates render as the short date and the short time joined by one space, and both formats
        // are resolved lazily.
        java.lang.Object value = formTitleResolver.dateFormat.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-shortDateFormat>(...)");
        java.text.DateFormat dateFormat = (java.text.DateFormat) value;
        Calendar calendar = (Calendar) obj2;
        String format = dateFormat.format(calendar.getTime());
        java.lang.Object value2 = formTitleResolver.timeFormat.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-shortTimeFormat>(...)");
        return format + " " + ((java.text.DateFormat) value2).format(calendar.getTime());
      } else if (obj2 instanceof String) {
        return (String) obj2;
      } else {
        // Every other result type, including null, becomes a red-styled "--" span.
        return "<span style=\\\"color:red;\\\">--</span>";
      }
    } else if (velmeZaManager.fieldValue(popupField) != null) {
      return velmeZaManager.formattedValue(popupField);
    } else {
      return "--";
    }
  }
}
