/*
 * Suspend lambda that takes a list of attribute list items and passes it to
 * EditViewModel.updateNavigationStates. invoke builds a fresh instance through create, stores the
 * list in items and runs the body at once. The body never suspends and always returns Unit.
 */
package app.editing;

import java.util.List;

import app.featureutils.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$_visibleAttributeListItems$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class VisibleAttributeListItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureViewModel viewModel; public Object items;
    public VisibleAttributeListItemsCollector(EditFeatureViewModel editFeatureViewModel, Continuation<? super VisibleAttributeListItemsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the items from one call cannot leak into another.
        return ((VisibleAttributeListItemsCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VisibleAttributeListItemsCollector collector = new VisibleAttributeListItemsCollector(this.viewModel, (Continuation) continuation);
        collector.items = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the list is read.
        ResultKt.throwOnFailure(obj);
        List it = (List) this.items;
        // A null list throws here and never reaches updateNavigationStates.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.viewModel.getClass();
        EditViewModel.updateNavigationStates(it);
        return Unit.INSTANCE;
    }
}
