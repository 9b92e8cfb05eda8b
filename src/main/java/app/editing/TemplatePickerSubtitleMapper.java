/*
 * Maps a Boolean to the template picker's empty-state subtitle. False gives null, and true gives a
 * subtitle chosen by the view model's current search query. With no query, the text is the
 * no-visible-layers subtitle. Otherwise the no-results subtitle is formatted with the query.
 */
package app.editing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatePickerSubtitleMapper<I, O> implements Function {
    public final FeatureTemplatePickerViewModel viewModel;

    public TemplatePickerSubtitleMapper(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        this.viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Object value = obj;
        if (!((Boolean) value).booleanValue()) {
            return null;
        }
        FeatureTemplatePickerViewModel featureTemplatePickerViewModel = this.viewModel;
        Context applicationContext = featureTemplatePickerViewModel.getApplication().getApplicationContext();
        LiveData searchQueryData = featureTemplatePickerViewModel.searchQuery;
        CharSequence searchQuery = (CharSequence) searchQueryData.getValue();
        // A null query is treated the same as an empty one.
        if (searchQuery == null || searchQuery.length() == 0) {
            value = applicationContext.getString(R.string.template_picker_no_visible_layers_subtitle);
            Intrinsics.checkNotNullExpressionValue((String) value, "{\n            context.ge\u2026ayers_subtitle)\n        }");
        } else {
            value = applicationContext.getString(R.string.template_picker_no_results_subtitle);
            Intrinsics.checkNotNullExpressionValue((String) value, "context.getString(R.stri\u2026cker_no_results_subtitle)");
            // String.format runs in the default locale and reads the query from the LiveData
            // again, passing it as the single format argument.
            value = String.format((String) value, searchQueryData.getValue());
        }
        return (String) value;
    }
}
