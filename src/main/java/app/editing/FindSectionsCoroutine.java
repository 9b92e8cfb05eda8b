/*
 * Suspend lambda that builds the template picker's displayed sections from the view model's
 * current sections value. While loading is true it adds a loading placeholder section at the end.
 * The body never suspends, so it finishes in a single pass.
 */
package app.editing;

import java.util.Collection;
import java.util.List;

import app.ui.TitledToggleItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Prepends a loading section to the sections while the view model is loading.
@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerViewModel$sections$1$findSections$2", f = "FeatureTemplatePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindSectionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeatureTemplatePickerViewModel $viewModel;

    public FindSectionsCoroutine(FeatureTemplatePickerViewModel featureTemplatePickerViewModel, Continuation<? super FindSectionsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = featureTemplatePickerViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance through create, so no state carries over between runs.
        return ((FindSectionsCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindSectionsCoroutine(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise obj is unused.
        ResultKt.throwOnFailure(obj);
        List d = this.$viewModel.sections.getValue();
        // A missing value counts as an empty list, so while loading the result is just the loading
        // section.
        if (d == null) {
            d = CollectionsKt.emptyList();
        }
        // Comparing with TRUE makes a null loading value count as not loading.
        if (Intrinsics.areEqual(this.$viewModel.loading.getValue(), Boolean.TRUE)) {
            // The loading section has an empty title and one loading item, and goes after the
            // existing sections.
            d = kotlin.collections.CollectionsKt.plus((Collection) d, new Section(new TitledToggleItem("", true), kotlin.collections.CollectionsKt.listOf(new LoadingItem())));
        }
        // For example, two sections with loading true give three sections, while loading false or
        // null returns the same two unchanged.
        return d;
    }
}
