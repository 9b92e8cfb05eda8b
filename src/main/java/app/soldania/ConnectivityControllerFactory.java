/*
 * Counterpart of the attachment factory: a zero-arity function, wrapped by lazy in
 * UtilityLayerSetup, that builds the controller for connections.
 */
package app.soldania;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** Creates the layer controller for network connections. */
public final class ConnectivityControllerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public ConnectivityControllerFactory(UtilityLayerSetup owner, CoroutineScope viewModelScope, Context context) {
        super(0);
        this.owner = owner;
        this.viewModelScope = viewModelScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        // Same owner fields as the attachment controller; only the Connectivity kind differs, so
        // both controllers share one collection layer.
        return new SoldaNiaLayerController(owner.network, owner.operationalLayer,

                LineSymbols.NetworkLayerKind.Connectivity, owner.polygonProvider, viewModelScope, context);

    }

    public final UtilityLayerSetup owner;
    public final CoroutineScope viewModelScope;
    public final Context context;
}
