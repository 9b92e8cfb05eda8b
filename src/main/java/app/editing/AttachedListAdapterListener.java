/*
 * Defers wiring a RecyclerView until its view is attached to a window. On that event it
 * unregisters itself, builds an AttachmentListAdapter tied to the owning fragment's view
 * lifecycle, submits the items and installs the adapter.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import popup.attachments.AttachmentItem;
import app.ui.AdapterItemHolder;
import androidx.fragment.app.FragmentManager;

public final class AttachedListAdapterListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RecyclerView recyclerView;
    public final List items;

    public AttachedListAdapterListener(RecyclerView view, RecyclerView recyclerView, List items) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        RecyclerView recyclerView = this.recyclerView;
        ListAdapter<AttachmentItem, AdapterItemHolder<AttachmentItem>> adapter =
                new AttachmentListAdapter(FragmentManager.findFragment(recyclerView).getViewLifecycleOwner());
        adapter.submitList(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
