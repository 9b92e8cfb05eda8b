/*
 * Callback for the cancel path of the outside-extent alert. It clears the fragment's
 * actionBarHelper reference to the dialog and returns Unit.
 */
package app.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.mapping.MapFragment;

import kotlin.Unit;

public final class PromptCancelAction extends Lambda implements Function0 {
    public PromptCancelAction(MapFragment<MapViewModel> mapFragment) {
        super(0);
        this.fragment = mapFragment;
    }

    @Override
    final public Object invoke() {
        // Clearing the field drops the fragment's reference to the dialog it no longer needs.
        this.fragment.actionBarHelper = null;
        return Unit.INSTANCE;
    }

    public final MapFragment<MapViewModel> fragment;
}
