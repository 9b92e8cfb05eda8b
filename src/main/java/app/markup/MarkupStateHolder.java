/*
 * View model that holds a MarkupLayerStore reference, which is null until assigned.
 */
package app.markup;

import androidx.lifecycle.ViewModel;

import app.markup2.MarkupLayerStore;

public final class MarkupStateHolder extends ViewModel {
    public MarkupLayerStore layerStore;

    public MarkupStateHolder() {
    }
}
