package app.soldania;

import android.content.Context;

import kotlinx.coroutines.d0_2;

/** Creates the layer controller for network connections. */
public final class ConnectivityControllerFactory extends ce.k_2 implements be.a_2 {

    public ConnectivityControllerFactory(UtilityLayerSetup owner, d0_2 viewModelScope, Context context) {
        super(0);
        this.owner = owner;
        this.viewModelScope = viewModelScope;
        this.context = context;
    }

    @Override
    public final Object r() {

        return new SoldaNiaLayerController(owner.network, owner.operationalLayer,

                LineSymbols.NetworkLayerKind.Connectivity, owner.polygonProvider, viewModelScope, context);

    }

    public final UtilityLayerSetup owner;
    public final d0_2 viewModelScope;
    public final Context context;
}
