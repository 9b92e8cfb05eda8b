/*
 * Click callback for an attachments item: it ignores the clicked view and launches
 * ResetAttachmentPicker on the item's coroutine scope.
 */
package app.editing;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickListener extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem owner;

    public ViewClickListener(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        owner = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        EditFeatureAttachmentsItem title = owner;
        // The click returns at once; the reset runs later in the owner's scope, which also bounds
        // its lifetime.
        CoroutineLauncher.launch(title.coroutineScope, null, null, new ResetAttachmentPicker(title, null), 3);
        return Unit.INSTANCE;
    }
}
