/*
 * Builds the display title for a legend item. A null or blank title becomes empty, a top-level
 * item keeps its raw title, and a nested item is wrapped in an even or odd indent format resource.
 */
package app.legend;

import android.content.Context;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LegendTitleLambda extends Lambda implements Function0 {

    public final LegendItemViewModel owner;
    public final Context context;

    public LegendTitleLambda(LegendItemViewModel legendItemViewModel, Context context) {
        super(0);
        this.owner = legendItemViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String title;
        String titleText = LegendItemViewModel.getTitleText(owner);
        if (titleText == null || StringsKt.isBlank(titleText)) {
            title = "";
        } else if (owner.indent == 0) {
            title = LegendItemViewModel.getTitleText(owner);
        } else if (owner.indent % 2 == 0) {
          title = context.getResources().getString(R.string.layer_name_indent_even, LegendItemViewModel.getTitleText(owner));
        } else {
          title = context.getResources().getString(R.string.layer_name_indent_odd, LegendItemViewModel.getTitleText(owner));
        }

        return title;
    }
}
