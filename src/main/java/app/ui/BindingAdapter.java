/*
 * List adapter that inflates a data-binding layout for each view type and binds each item to a
 * single binding variable. Items implementing ScopedListItem get onAttach just before they are
 * bound, and onDetach when their holder is recycled while it still has a valid adapter position.
 * Diffing of submitted lists is delegated to ItemDiffCallback.
 */
package app.ui;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingAdapter<T> extends androidx.recyclerview.widget.ListAdapter<T, RecyclerView.ViewHolder> {

    public final LifecycleOwner lifecycleOwner;

    /** Data binding variable id the item is bound to. */
    public final int bindingId;

    public BindingAdapter(
            androidx.lifecycle.LifecycleOwner lifecycleOwner
    ) {
        super(new ItemDiffCallback<>());

        this.lifecycleOwner = lifecycleOwner;
        // The same variable id, 3, is used for every item, so any inflated layout without that
        // variable makes bindVariable throw InvalidParameterException.
        this.bindingId = 3;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        AdapterItemHolder<T> vh = (AdapterItemHolder<T>) holder;
        T item = getItem(position);

        // A null item returns early, so the holder keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // onAttach runs before the item is bound and pairs with onDetach in onViewRecycled below.
        if (item instanceof ScopedListItem) {
            ScopedListItem castedItem = (ScopedListItem) item;
            castedItem.onAttach();
        }

        vh.bindVariable(bindingId, item);

        LifecycleOwner owner = vh.lifecycleOwner;
        ViewDataBinding binding = vh.binding;
        // The owner is set after the variable, so LiveData in the layout is observed for the new
        // item. executePendingBindings then applies the changes now instead of on the next frame.
        binding.setLifecycleOwner(owner);
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            android.view.ViewGroup parent,
            int viewType
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType is passed as the layout resource id, so getItemViewType must return a layout
        // id. Passing false leaves attaching the view to RecyclerView.
        ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater, viewType, parent, false, null
        );

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new AdapterItemHolder<>(binding, this.lifecycleOwner);
    }

    @Override
    public final void onViewRecycled(
            RecyclerView.ViewHolder holder
    ) {
        AdapterItemHolder<T> vh = (AdapterItemHolder<T>) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vh, "holder");

        // A negative position skips the detach, so getItem() is never asked for that position.
        if (vh.getBindingAdapterPosition() < 0) return;

        T item = getItem(vh.getBindingAdapterPosition());

        if (item instanceof ScopedListItem) {
            ScopedListItem castedItem = (ScopedListItem) item;
            castedItem.onDetach();
        }
    }
}
