/*
 * Zero-argument factory that builds a new AuthChallengeCallback bound to the given MapViewModel on
 * every call, so no callback object is shared between callers.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapPresenterProvider extends Lambda implements Function0 {
    public MapPresenterProvider(MapViewModel mapViewModel) {
        super(0);
        this.mapViewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        return new AuthChallengeCallback(this.mapViewModel);
    }

    public final MapViewModel mapViewModel;
}
