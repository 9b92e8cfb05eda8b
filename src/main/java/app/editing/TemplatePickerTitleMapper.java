/*
 * Maps a Boolean to the template picker's empty-state title. False gives null, and true gives the
 * no-visible-layers title when the search query is null or empty, or the no-results title
 * otherwise.
 */
package app.editing;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatePickerTitleMapper<I, O> implements Function {
    public final FeatureTemplatePickerViewModel viewModel;

    public TemplatePickerTitleMapper(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        this.viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            return null;
        }
        String title;
        Context context = this.viewModel.getApplication().getApplicationContext();
        CharSequence searchQuery = (CharSequence) this.viewModel.searchQuery.getValue();
        // Unlike the subtitle, the title is never formatted with the query, so only whether a
        // non-empty query exists matters.
        if (searchQuery == null || searchQuery.length() == 0) {
            title = context.getString(R.string.template_picker_no_visible_layers_title);
            Intrinsics.checkNotNullExpressionValue(title, "{\n            context.ge\u2026e_layers_title)\n        }");
        } else {
            title = context.getString(R.string.template_picker_no_results_title);
            Intrinsics.checkNotNullExpressionValue(title, "{\n            context.ge\u2026_results_title)\n        }");
        }
        return title;
    }
}
