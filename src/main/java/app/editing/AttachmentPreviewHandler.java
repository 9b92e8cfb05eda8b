/*
 * Handles the result of a text-input dialog for an attachment. When the user submits, it starts a
 * RenameAttachmentJob on the edit view model's coroutine scope and dispatcher. The job gets the
 * submitted result, the attachment name, the attachment item and the quick-look callback. Any
 * other TextInputResult subtype is ignored, and the function always returns Unit.
 */
package app.editing;

import com.esri.utilities.attachments.QuickLookItem;

import dialogs.TextInputResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import popup.attachments.AttachmentItem;
import preview.QuickLookOpener;
import androidx.lifecycle.ViewModelKt;

public final class AttachmentPreviewHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public final String attachmentName;

    public final AttachmentItem source;

    public final Function1<QuickLookItem, Unit> callback;

    public AttachmentPreviewHandler(EditFeatureViewModel viewModel, String attachmentName, final AttachmentItem source, final QuickLookOpener callback) {
        this.viewModel = viewModel;
        this.attachmentName = attachmentName;
        this.source = source;
        this.callback = callback;
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final TextInputResult type = (TextInputResult) o;
        Intrinsics.checkNotNullParameter(type, "type");
        // Only a submitted result triggers work; every other result falls straight through to the
        // Unit return with no side effect.
        if (type instanceof TextInputResult.Submitted) {
            final EditFeatureViewModel viewModel = this.viewModel;
            final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            final RenameAttachmentJob job = new RenameAttachmentJob(type, this.attachmentName, viewModel, this.source, this.callback, null);
            CoroutineLauncher.launch(viewModelScope, viewModel.dispatcher, null, job, 2);
        }

        return Unit.INSTANCE;
    }
}
