/*
 * Defers wiring a RecyclerView until its view reaches a window. On first attach it unregisters
 * itself, builds a VelmeZaAdapter from the lifecycle owner found in the view tree, installs it and
 * submits the stored items. Detach does nothing.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.AdapterItemHolder;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class AttachedGridAdapterListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RecyclerView recyclerView;
    public final List items;

    public AttachedGridAdapterListener(RecyclerView view, RecyclerView recyclerView, List items) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Unregistering first makes the setup one-shot, so a later re-attach does not build a
        // second adapter.
        view.removeOnAttachStateChangeListener(this);
        RecyclerView recyclerView = this.recyclerView;
        ListAdapter<Object, AdapterItemHolder<Object>> adapter =
                new VelmeZaAdapter(ViewTreeLifecycleOwner.get(recyclerView));
        recyclerView.setAdapter(adapter);
        adapter.submitList(items);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
