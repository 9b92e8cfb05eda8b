/*
 * Click handler that triggers the attachments item's photo request stream and then records an
 * attach-from-photo-library event. The clicked view is ignored and may be null, since no null
 * check is made.
 */
package app.editing;

import android.view.View;
import app.analytics.AttachmentEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhotoLibraryAttachHandler extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem host;

    public PhotoLibraryAttachHandler(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        this.host = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        CoroutineLauncher.trigger(this.host.getPhotoRequests());
        AttachmentEvent.AttachFromPhotoLibrary.track();
        return Unit.INSTANCE;
    }
}
