package app.editing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ConsumableEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared one-line helpers of the app: coroutine launches, and one-shot events posted to LiveData
 * as ConsumableEvent (the names are the callers' synonyms of the same two calls).
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** scope.launch(context, start, block); null context and start mean the defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job launchCoroutine$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job startCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Job launchIn(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** Posts value to events as a new one-shot event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void postEvent(LiveData events, Object value) {
        ((MutableLiveData) events).postValue(new ConsumableEvent<>(value));
    }

    /** Posts a one-shot event without a value. */
    public static void trigger(LiveData<?> events) {
        postEvent(events, Unit.INSTANCE);
    }

    public static void post(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void postValue(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void emit(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void emitEvent(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void emitValue(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void updateValue(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void dispatch(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void send(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void sendViewEvent(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void sendWithView(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void openItem(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void publishResult(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void setToggle(LiveData<?> events, boolean value) {
        postEvent(events, value);
    }

    public static void setChecked(LiveData<?> events, boolean value) {
        postEvent(events, value);
    }

    public static void launch(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void postViewEvent(LiveData<?> events, Object value) {
        postEvent(events, value);
    }

    public static void postEvent(LiveData<?> events) {
        trigger(events);
    }

    public static void notifyEvent(LiveData<?> events) {
        trigger(events);
    }

    public static void launch(LiveData<?> events) {
        trigger(events);
    }

    public static void emit(LiveData<?> events) {
        trigger(events);
    }

    public static void emitSignal(LiveData<?> events) {
        trigger(events);
    }

    public static void triggerEvent(LiveData<?> events) {
        trigger(events);
    }

    public static void sendEvent(LiveData<?> events) {
        trigger(events);
    }

    public static void send(LiveData<?> events) {
        trigger(events);
    }

    public static void showError(LiveData<?> events) {
        trigger(events);
    }

    public static void postUnit(LiveData<?> events) {
        trigger(events);
    }

    /** The "items" binding of a list: puts adapter on the list and hands it the items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindItems(RecyclerView list, List items, ListAdapter adapter) {
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.submitList(items);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void setItems(RecyclerView list, List items, ListAdapter adapter) {
        bindItems(list, items, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void setRecyclerItems(RecyclerView list, List items, ListAdapter adapter) {
        bindItems(list, items, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void bindRecyclerView(RecyclerView list, List items, ListAdapter adapter) {
        bindItems(list, items, adapter);
    }
}
