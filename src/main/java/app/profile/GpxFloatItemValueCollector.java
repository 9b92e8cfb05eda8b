/*
 * Suspend lambda run for each text value emitted for a GPX float item. create builds a fresh
 * instance with the same item and LiveData and stores the emitted string in value, and
 * invokeSuspend then decides whether to forward the change. The first emission is dropped through
 * the item's skipInitial flag, and a value equal to initialText is ignored, so onTextChanged fires
 * only on a real edit.
 */
package app.profile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFloatItem$valueString$1$1", f = "GpxSimulatedGpsDeviceFloatItem.kt", l = {}, m = "invokeSuspend")
public final class GpxFloatItemValueCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.MutableLiveData<String> text;
    public final InputTextViewModel item;
    public Object value;

    public GpxFloatItemValueCollector(InputTextViewModel inputTextViewModel, androidx.lifecycle.MutableLiveData<String> text, kotlin.coroutines.Continuation<? super GpxFloatItemValueCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.item = inputTextViewModel;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each emitted value in its own state; it is run at once,
        // with Unit as the resume result.
        return ((GpxFloatItemValueCollector) (Object) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GpxFloatItemValueCollector gpxFloatItemValueCollector = new GpxFloatItemValueCollector(this.item, this.text, (kotlin.coroutines.Continuation) continuation);
        gpxFloatItemValueCollector.value = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) gpxFloatItemValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String it = (String) value;
        InputTextViewModel inputTextViewModel = this.item;
        // Clearing the flag here means exactly one emission is dropped; every later one reaches
        // the initialText comparison.
        if (inputTextViewModel.skipInitial) {
            inputTextViewModel.skipInitial = false;
            return kotlin.Unit.INSTANCE;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(it, inputTextViewModel.initialText)) {
            return kotlin.Unit.INSTANCE;
        } else {
            // The callback receives the LiveData's current value, not the emitted string it.
            inputTextViewModel.onTextChanged.invoke(this.text.getValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
