/*
 * Holds a mutable layer filter reference, with no other state or behaviour.
 */
package app.filter;

import androidx.lifecycle.ViewModel;

import app.layers.LayerFilter;

public final class FilterEditorViewModel extends ViewModel {
    public LayerFilter editor;
}
