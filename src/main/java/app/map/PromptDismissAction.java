/*
 * Callback for the dismiss path of the outside-extent alert. It clears the fragment's
 * actionBarHelper reference to the dialog and returns Unit.
 */
package app.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.MapFragment;

import kotlin.Unit;

public final class PromptDismissAction extends Lambda implements Function0 {
    public PromptDismissAction(MapFragment<MapViewModel> mapFragment) {
        super(0);
        this.fragment = mapFragment;
    }

    @Override
    public final Object invoke() {
        // The same clearing as on cancel, so either way out leaves the field null.
        this.fragment.actionBarHelper = null;
        return Unit.INSTANCE;
    }

    public final MapFragment<MapViewModel> fragment;
}
