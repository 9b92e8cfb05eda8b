package popup.elements;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import app.ui.DataBindingListAdapter;
import com.esri.fieldmaps.R;
import popup.attachments.AttachmentItem;

public final class AttachmentAdapter extends DataBindingListAdapter<AttachmentItem> {
    public final LiveData<DisplayMode> displayType;

    public AttachmentAdapter(final u0_2 fragment, final h0_2 displayType) {
        super(fragment, 2);
        this.displayType = displayType;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Anything other than List, including a null value before the first post, picks the
        // gallery layout.
        final boolean listMode = displayType.getValue() == DisplayMode.List;
        // Layout ids serve as view types, so each layout gets its own holder pool.
        return listMode ? R.layout.popup_attachment_list_item : R.layout.attachment_gallery_item;
    }
}
