/*
 * Selection holder for markup that tracks the chosen layer, element and a flag alongside the
 * inherited selected value.
 */
package app.markup;

import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import selection.SelectionHolder;

public final class MarkupSelectionState extends SelectionHolder {
    public boolean hasSelection;
    public MarkupLayer markupLayer;
    public MarkupElement selection;

    @Override
    public final void clearSelected() {
        this.selected = null;
        this.markupLayer = null;
        this.selection = null;
        this.hasSelection = false;
    }
}
