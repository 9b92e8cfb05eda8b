/*
 * Click callback for an attachments item. It ignores the clicked view, launches a
 * RecordVideoCoroutine for the item in the item's coroutineScope, and returns while the coroutine
 * runs.
 */
package app.editing;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewClickHandler extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem $item;

    public ViewClickHandler(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        this.$item = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        EditFeatureAttachmentsItem item = this.$item;
        // Because it is launched in the item's scope, cancelling that scope also cancels a
        // recording flow still in progress.
        BuildersKt.launch(item.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RecordVideoCoroutine(item).invoke(continuation));
        return Unit.INSTANCE;
    }
}
