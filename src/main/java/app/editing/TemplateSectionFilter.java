/*
 * Coroutine body that filters the template picker's sections by the current search text. An empty
 * or missing query returns the unfiltered source sections. Otherwise each visible section keeps
 * only the template items whose name contains the query, ignoring case, and sections left without
 * matches are dropped.
 */
package app.editing;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerViewModel$filteredSections$1$filterSections$2", f = "FeatureTemplatePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class TemplateSectionFilter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends Section>>, Object> {
    public final FeatureTemplatePickerViewModel viewModel;

    public TemplateSectionFilter(FeatureTemplatePickerViewModel featureTemplatePickerViewModel, Continuation<? super TemplateSectionFilter> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = featureTemplatePickerViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends Section>> continuation) {
        return ((TemplateSectionFilter) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new TemplateSectionFilter(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FeatureTemplatePickerViewModel viewModel = this.viewModel;
        CharSequence search = viewModel.searchQuery.getValue();
        if (search == null || search.length() == 0) {
            // The empty-query case reads sectionSource while searching reads visibleSections, so
            // the two paths can start from different lists.
            return viewModel.sectionSource.getValue();
        }
        List<Section> sections = viewModel.visibleSections.getValue();
        ArrayList<Section> result = null;
        // When visibleSections has no value the result is null, not an empty list.
        if (sections != null) {
            result = new ArrayList<>();
            for (Section section : sections) {
                ArrayList<FeatureTemplateListItem> listItems = new ArrayList<>();
                // Anything in a section that is not a FeatureTemplateListItem is left out of the
                // filtered section.
                for (Object item : section.items) {
                    if (item instanceof FeatureTemplateListItem) {
                        listItems.add((FeatureTemplateListItem) item);
                    }
                }
                ArrayList<FeatureTemplateListItem> matchingItems = new ArrayList<>();
                for (FeatureTemplateListItem item : listItems) {
                    // Case-insensitive substring match: the query "pi" keeps "Pipe" and "Spigot"
                    // but not "Valve".
                    if (StringsKt.contains(item.getName(), search, true)) {
                        matchingItems.add(item);
                    }
                }
                // The original header is kept with only the matching items. A section with no
                // match is omitted entirely, so no empty headers appear.
                Section filteredSection = !matchingItems.isEmpty()
                        ? new Section(section.header, matchingItems)
                        : null;
                if (filteredSection != null) {
                    result.add(filteredSection);
                }
            }
        }
        return result;
    }
}
