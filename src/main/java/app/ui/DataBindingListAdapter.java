/*
 * Base ListAdapter that inflates each row with data binding, binds its item and a lifecycle owner,
 * and notifies ScopedListItem items on bind and recycle. Diffing defaults to ItemDiffCallback.
 */
package app.ui;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataBindingListAdapter<T> extends ListAdapter<T, AdapterItemHolder<T>> {

    public final LifecycleOwner lifecycleOwner;
    public final int layoutId;

    public DataBindingListAdapter(final LifecycleOwner lifecycleOwner,
                                  final int layoutId) {
        this(lifecycleOwner, layoutId, new ItemDiffCallback<>());
    }

    public DataBindingListAdapter(final LifecycleOwner lifecycleOwner,
                                  final int layoutId,
                                  final DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.lifecycleOwner = lifecycleOwner;
        this.layoutId = layoutId;
    }

    @Override
    public final AdapterItemHolder<T> onCreateViewHolder(final android.view.ViewGroup parent,
                                     final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType, not layoutId, is used as the layout to inflate, so a subclass's view types
        // must be layout ids; attachToParent is false because RecyclerView adds the view itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new AdapterItemHolder<>(binding, lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(final AdapterItemHolder<T> holder, final int position) {
        final T item = getItem(position);
        final ScopedListItem scoped = item instanceof ScopedListItem ? (ScopedListItem) item : null;
        // onAttach runs on every bind, before the item is set, so an item that is bound again is
        // attached again.
        if (scoped != null) scoped.onAttach();
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // layoutId is handed to the holder as the binding variable to set, not as a layout.
        holder.bindVariable(layoutId, item);
        final LifecycleOwner lifecycleOwner = holder.lifecycleOwner;
        final ViewDataBinding binding = holder.binding;
        binding.setLifecycleOwner(lifecycleOwner);
        // Applies the new item now rather than on the next frame, so a recycled row never shows
        // the previous item's values.
        binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(final AdapterItemHolder<T> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder no longer tied to a position reports -1 (NO_POSITION) and is skipped, so its
        // item gets no onDetach.
        if (holder.getBindingAdapterPosition() >= 0) {
            final T item = getItem(holder.getBindingAdapterPosition());
            final ScopedListItem scoped = item instanceof ScopedListItem ? (ScopedListItem) item : null;
            if (scoped != null) scoped.onDetach();
        }
    }
}
