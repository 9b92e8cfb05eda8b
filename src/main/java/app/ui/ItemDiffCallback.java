/*
 * Diffs list items by equals alone, for both identity and content, so an item whose equals result
 * changes is treated as a removal plus an insertion rather than an update.
 */
package app.ui;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @SuppressLint("DiffUtilEquals")
    @Override
    public final boolean areItemsTheSame(final T oldItem, final T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(final T oldItem, final T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
