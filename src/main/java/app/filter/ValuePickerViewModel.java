/*
 * Holds a mutable layer filter reference and a search text string, with no behaviour.
 */
package app.filter;

import androidx.lifecycle.ViewModel;

import app.layers.LayerFilter;

public final class ValuePickerViewModel extends ViewModel {
    public LayerFilter editor;
    public String searchText;
}
