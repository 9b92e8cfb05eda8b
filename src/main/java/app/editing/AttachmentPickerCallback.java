/*
 * Handles the result of an attachment picker activity and the dismissal of the fragment's popup
 * menu. A successful result yields either one URI from the intent's data or, failing that, each
 * URI in its clip data. Each URI is handed to the view model's attachment controller, and if that
 * controller is null the file is dropped.
 */
package app.editing;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class AttachmentPickerCallback implements ActivityResultCallback<ActivityResult>, PopupMenu.OnDismissListener {
    public final EditFeatureFragment fragment;

    public AttachmentPickerCallback(EditFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int defaultIndex = EditFeatureFragment.DEFAULT_INDEX;
        EditFeatureFragment fragment = this.fragment;
        // Cancelled or failed results are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Uri uri;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = null;
            }

            // A direct URI takes priority, and when it is present the clip data is never read.
            if (uri != null) {
                EditFeatureAttachmentsItem attachments = fragment.getViewModel().getAttachmentController();
                if (attachments != null) {
                    attachments.attachFile(uri);
                }
            } else if (data != null) {
                // Multi-selection results carry their URIs in clip data; items without a URI are
                // skipped, and the controller is looked up again for each item.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();

                    for (int index = 0; index < itemCount; index++) {
                        uri = clipData.getItemAt(index).getUri();
                        if (uri != null) {
                            EditFeatureAttachmentsItem attachments = fragment.getViewModel().getAttachmentController();
                            if (attachments != null) {
                                attachments.attachFile(uri);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Drops the fragment's reference to the menu once it closes.
        fragment.popupMenu = null;
    }
}
