/*
 * DiffUtil callback that treats items as the same item when they are equal, but as unchanged only
 * when they are the same instance. So an equal but new object, such as a TemplateSymbolLoader with
 * the same objectId, is rebound.
 */
package app.velmeza;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

public final class VelmeZaDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem == newItem;
    }
}
