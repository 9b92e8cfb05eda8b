/*
 * Maps a flag to popup steps: false yields PopupSteps.getSteps(), true yields null.
 */
package app.relatedrecords;

import app.popup.PopupSteps;

import androidx.arch.core.util.Function;

public final class EmptyStateMapper<I, O> implements Function {
    @Override
    public final Object apply(Object o1) {
        return !((Boolean) o1).booleanValue() ? PopupSteps.getSteps() : null;
    }
}
