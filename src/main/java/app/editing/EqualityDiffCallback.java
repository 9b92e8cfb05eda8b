/*
 * Tells DiffUtil how to compare list entries. Two entries count as the same item when they are
 * equal by a null-safe equals. They count as having the same contents only when they are the very
 * same reference.
 */
package app.editing;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    @SuppressLint({"DiffUtilEquals"})
    public final boolean areContentsTheSame(T obj, T obj2) {
        return obj == obj2;
    }

    @Override
    public final boolean areItemsTheSame(T obj, T obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
