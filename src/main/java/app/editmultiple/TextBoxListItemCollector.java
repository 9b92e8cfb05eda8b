/*
 * Coroutine step that mirrors one TextBoxListItem's Boolean state onto the view model's focused
 * item: true makes the item focused and posts an EnsureItemIsVisibleInfo to lookup, while false
 * clears focus. invoke builds a fresh instance through create that carries the Boolean, then runs
 * invokeSuspend once; the step never suspends.
 */
package app.editmultiple;

import app.editing.CoroutineLauncher;
import app.editing.EnsureItemIsVisibleInfo;

import app.velmeza.TextBoxListItem;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaViewModel$createTextBoxListItem$1", f = "MultiVelmeZaViewModel.kt", l = {}, m = "invokeSuspend")
public final class TextBoxListItemCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    // Filled in by create; an instance made directly by the constructor holds false.
    public boolean enabled;
    public final MultiVelmeZaViewModel viewModel;
    public final TextBoxListItem item;

    public TextBoxListItemCollector(MultiVelmeZaViewModel multiVelmeZaViewModel, TextBoxListItem textBoxListItem, Continuation<? super TextBoxListItemCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = multiVelmeZaViewModel;
        this.item = textBoxListItem;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((TextBoxListItemCollector) (Object) create(Boolean.valueOf(bool.booleanValue()), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TextBoxListItemCollector textBoxListItemCollector = new TextBoxListItemCollector(this.viewModel, this.item, (Continuation) continuation);
        // A non-Boolean argument throws ClassCastException here.
        textBoxListItemCollector.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) textBoxListItemCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before focus is touched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        MultiVelmeZaViewModel multiVelmeZaViewModel = this.viewModel;
        if (z) {
            MutableLiveData<TextBoxListItem> mutableLiveData = multiVelmeZaViewModel.getFocusedItem();
            TextBoxListItem textBoxListItem = this.item;
            // Focus is set before the event is posted, so a lookup receiver finds this item
            // already focused.
            mutableLiveData.setValue(textBoxListItem);
            CoroutineLauncher.postEvent(multiVelmeZaViewModel.lookup, new EnsureItemIsVisibleInfo(textBoxListItem, false, false));
        } else {
            // A false value clears focus even if another item holds it.
            multiVelmeZaViewModel.getFocusedItem().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
