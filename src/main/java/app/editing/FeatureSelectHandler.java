/*
 * Kotlin function that asks the view model to show the rename prompt for the given attachment
 * item, passing null as the second argument, and returns Unit.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import popup.attachments.AttachmentItem;

public final class FeatureSelectHandler extends Lambda<Unit> implements Function1<AttachmentItem, Unit> {
    public final EditFeatureViewModel model;

    public FeatureSelectHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.model = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AttachmentItem attachment) {
        this.model.showRenameAttachmentPrompt(attachment, null);
        return Unit.INSTANCE;
    }
}
