/*
 * Suspend body that reports a picked template item by posting a SelectedValue action to the view
 * model's pending-result holder. It has no suspension point, so it finishes in one step once
 * started.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$createPopupValueListItem$1$1", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class PopupItemCreateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PopupValuePickerViewModel viewModel;
    public final TemplateSymbolLoader item;

    public PopupItemCreateCoroutine(PopupValuePickerViewModel viewModel, TemplateSymbolLoader item, kotlin.coroutines.Continuation<? super PopupItemCreateCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Each invoke builds a new instance with the given continuation and runs it, so no
        // instance is reused across launches.
        return ((PopupItemCreateCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PopupItemCreateCoroutine(viewModel, item, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The action carries the item's featureTemplate, not the item itself.
        CoroutineLauncher.postEvent(viewModel.getPendingResultView(), new FormAction.SelectedValue(item.featureTemplate));
        return kotlin.Unit.INSTANCE;
    }
}
