/*
 * Reacts to a header event by finding the header's position in the adapter's current list. When
 * the header is present, it launches PopupValueDelayCoroutine with the binding and that position
 * on the main dispatcher, inside the fragment's lifecycle scope, so the work is cancelled when the
 * fragment's lifecycle ends. A header that is not in the list does nothing.
 */
package com.esri.fieldmaps.editing.velmeza;

import app.databinding2.SearchLayoutBinding;
import app.editing.CoroutineLauncher;
import app.ui.SwitchItem;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HeaderSelectionHandler extends Lambda implements Function1 {
    public final PopupValuePickerFragment.PickerAdapter adapter;
    public final PopupValuePickerFragment fragment;
    public final SearchLayoutBinding binding;

    public HeaderSelectionHandler(PopupValuePickerFragment.PickerAdapter adapter, PopupValuePickerFragment fragment,
            SearchLayoutBinding binding) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object it) {
        final SwitchItem header = (SwitchItem) it;
        // indexOf matches by equals and gives -1 for a header that is not in the list now
        // submitted; the -1 is turned into null so that no coroutine starts.
        final int index = adapter.getCurrentList().indexOf(header);
        final Integer headerPosition = (index != -1) ? index : null;

        if (headerPosition != null) {

            // Handle the header position in the fragment's lifecycle scope.
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                    kotlinx.coroutines.Dispatchers.getMain(), null, new PopupValueDelayCoroutine(
                            binding,
                            headerPosition), 2);
        }
        // Function1 must return a value, so Unit is returned whether or not anything was launched.
        return Unit.INSTANCE;
    }
}
