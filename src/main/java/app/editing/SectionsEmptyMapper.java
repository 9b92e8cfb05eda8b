/*
 * Mapping function that uses its input only for the cast. It answers true or false from the view
 * model's loading, sectionSource, searchQuery and sections values.
 */
package app.editing;

import java.util.List;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

// Maps the section source or section list to whether there are no sections to show.
public final class SectionsEmptyMapper<I, O> implements Function {
    public final FeatureTemplatePickerViewModel $viewModel;

    public SectionsEmptyMapper(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
        this.$viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        FeatureTemplatePickerViewModel viewModel = this.$viewModel;
        boolean isEmpty = false;
        // While loading is true or null, the answer is always false.
        if (Intrinsics.areEqual(viewModel.loading.getValue(), Boolean.FALSE)) {
            List<Section> sectionSource = viewModel.sectionSource.getValue();
            // When not loading, an empty source gives true. A null source is treated like a
            // non-empty one and falls through to the search check. That check needs a non-empty
            // query and a non-null, empty sections list: query "ab" with sections [] gives true,
            // and an empty query gives false.
            if (sectionSource == null || !sectionSource.isEmpty()) {
                String searchQuery = viewModel.searchQuery.getValue();
                if (searchQuery != null && searchQuery.length() > 0) {
                    List<Section> sections = viewModel.sections.getValue();
                    if (sections != null && sections.isEmpty()) {
                        isEmpty = true;
                    }
                }
            } else {
                isEmpty = true;
            }
        }
        return isEmpty;
    }
}
