/*
 * Lists popup section items, using each item's layout id as its view type so that mixed item kinds
 * inflate their own layouts.
 */
package popup.elements;

import androidx.lifecycle.LifecycleOwner;

import app.ui.DataBindingListAdapter;
import popup.details.PopupSectionItem;

public final class PopupElementAdapter extends DataBindingListAdapter<PopupSectionItem> {
    public PopupElementAdapter(LifecycleOwner fragment) {
        super(fragment, 2);
    }

    @Override
    public final int getItemViewType(int position) {
        return getItem(position).getLayoutResId();
    }
}
