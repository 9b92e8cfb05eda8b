/*
 * List adapter that binds attachment items through data binding, tied to a lifecycle owner; every
 * row uses the attachment item layout.
 */
package app.editing;

import androidx.lifecycle.LifecycleOwner;

import app.ui.DataBindingListAdapter;
import com.esri.fieldmaps.R;
import popup.attachments.AttachmentItem;

public final class AttachmentListAdapter extends DataBindingListAdapter<AttachmentItem> {
    public AttachmentListAdapter(LifecycleOwner owner) {
        super(owner, 2);
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout resource id serves as the view type, so every position reports the same type.
        return R.layout.attachment_list_item;
    }
}
