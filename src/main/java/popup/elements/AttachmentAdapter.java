/*
 * Lists attachment items with one layout per display mode. It returns the layout id itself as the
 * view type, so each row inflates the matching layout.
 */
package popup.elements;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.DataBindingListAdapter;
import com.esri.fieldmaps.R;
import popup.attachments.AttachmentItem;

public final class AttachmentAdapter extends DataBindingListAdapter<AttachmentItem> {
    public final LiveData<DisplayMode> displayType;

    public AttachmentAdapter(final LifecycleOwner fragment, final MutableLiveData displayType) {
        super(fragment, 2);
        this.displayType = displayType;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Read on every call; a null value or Preview selects the gallery layout.
        final boolean listMode = displayType.getValue() == DisplayMode.List;
        return listMode ? R.layout.popup_attachment_list_item : R.layout.attachment_gallery_item;
    }
}
