/*
 * Coroutine body that filters the picker's current transformation rows by filterText. It reads the
 * list held by getItemListEvents once, keeps the rows whose name or progress text contains the
 * filter, ignoring case, and returns them as a new list in their original order. invoke makes a
 * fresh copy through create and runs it once; the body never suspends.
 */
package app.locationprofile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerViewModel$filteredListItems$1$filterListItems$2", f = "TransformationPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransformationFilterContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransformationPickerViewModel viewModel;
    public final String filterText;

    public TransformationFilterContinuation(TransformationPickerViewModel transformationPickerViewModel, String str, kotlin.coroutines.Continuation<? super TransformationFilterContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = transformationPickerViewModel;
        this.filterText = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but unused; the copy keeps only the view model and the filter
        // text.
        return ((TransformationFilterContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> cVar) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TransformationFilterContinuation(viewModel, filterText, (kotlin.coroutines.Continuation) cVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        ArrayList<Object> objects = null;
        // A snapshot of the value at run time; a list posted later does not affect this result.
        List<DatumTransformationViewModel> transformationViewModels = (List) viewModel.getItemListEvents().getValue();

        // When no list has been set, the result is null and not an empty list.
        if (transformationViewModels != null) {
            objects = new ArrayList<>();
            Iterator iterator = transformationViewModels.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                DatumTransformationViewModel item = (DatumTransformationViewModel) next;
                // an item matches an empty filter, or one contained in its name or progress text
                boolean matches = false;
                if (filterText == null || filterText.length() == 0) {
                    matches = true;
                } else if (!kotlin.text.StringsKt.contains(item.name, filterText, true)) {
                    String progressText = item.progressText.getValue();
                    // A row with no progress text yet counts as a miss unless its name matched.
                    if (progressText != null && kotlin.text.StringsKt.contains(progressText, filterText, true)) {
                        matches = true;
                    }
                } else {
                    matches = true;
                }
                if (matches) {
                    objects.add(next);
                }
            }
        }
        return objects;
    }

}
