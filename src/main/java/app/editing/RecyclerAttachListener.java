/*
 * Defers setting up a RecyclerView adapter until the view is attached to a window, because
 * FragmentManager.findFragment needs the view inside a fragment's hierarchy. On attach it builds a
 * RadioButtonAdapter tied to the fragment's view lifecycle owner, submits the items and installs
 * it.
 */
package app.editing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.velmeza.TemplateSymbolLoader;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AdapterItemHolder;

public final class RecyclerAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RecyclerView recyclerView;
    public final List items;

    public RecyclerAttachListener(final RecyclerView view, final RecyclerView recyclerView, final List items) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregisters itself first, so the adapter is built only once even if the view is attached
        // again later.
        this.view.removeOnAttachStateChangeListener(this);
        final RecyclerView recyclerView = this.recyclerView;
        final Fragment fragment = FragmentManager.findFragment(recyclerView);
        final ListAdapter<TemplateSymbolLoader, AdapterItemHolder<TemplateSymbolLoader>> adapter =
                new RadioButtonAdapter(fragment.getViewLifecycleOwner());
        adapter.submitList(this.items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
