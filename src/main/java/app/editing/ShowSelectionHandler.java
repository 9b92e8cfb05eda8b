/*
 * Click handler that ignores the clicked view and starts recordAudio for the attachments item as a
 * coroutine in the item's own coroutine scope.
 */
package app.editing;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowSelectionHandler extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem host;

    public ShowSelectionHandler(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        this.host = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        EditFeatureAttachmentsItem editFeatureAttachmentsItem = this.host;
        // The lambda drops its scope argument and passes only the continuation to recordAudio.
        CoroutineLauncher.launch(editFeatureAttachmentsItem.coroutineScope, null, null, (scope, continuation) -> RecordAudioCoroutineKt.recordAudio(editFeatureAttachmentsItem, continuation), 3);
        return Unit.INSTANCE;
    }
}
