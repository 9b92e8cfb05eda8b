package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.security.InvalidParameterException;

/**
 * The {@link RecyclerView.ViewHolder} used by {@link BindingAdapter}.
 */
public final class AdapterItemHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The data binding, used to bind data and handlers to our layout.
     */
    public final ViewDataBinding binding;

    /**
     * The lifecycle owner set on the binding of the item view.
     */
    public final LifecycleOwner lifecycleOwner;

    /**
     * Sets up the {@link ViewDataBinding} to update the UI
     */
    public AdapterItemHolder(
            ViewDataBinding binding,
            LifecycleOwner lifecycleOwner
    ) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.binding = binding;
        // The owner is kept so BindingAdapter can apply it to the binding again on every bind.
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Rebind a new binding ID to the internal layout.
     *
     * @param dataBindingId The new data ID to bind
     * @param item          The item bound to the view
     * @see androidx.databinding.ViewDataBinding
     */
    public final void bindVariable(
            int dataBindingId,
            Object item
    ) {
        // setVariable returns false when the layout has no variable with this id; that case throws
        // instead of leaving the view unbound.
        if (binding.setVariable(dataBindingId, item)) return;

        throw new InvalidParameterException("dataBindingID was not found in the layout");
    }
}
