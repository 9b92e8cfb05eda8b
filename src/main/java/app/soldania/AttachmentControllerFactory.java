/*
 * Supplies the no-argument function that UtilityLayerSetup hands to Kotlin's lazy, so the
 * attachment SoldaNiaLayerController is built on first access.
 */
package app.soldania;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** Creates the layer controller for network attachments. */
public final class AttachmentControllerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public AttachmentControllerFactory(UtilityLayerSetup owner, CoroutineScope viewModelScope, Context context) {
        super(0);
        this.owner = owner;
        this.viewModelScope = viewModelScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        // Reads the owner's fields at call time, so the owner's constructor must have assigned
        // them first.
        return new SoldaNiaLayerController(owner.network, owner.operationalLayer,

                LineSymbols.NetworkLayerKind.Attachment, owner.polygonProvider, viewModelScope, context);


    }

    public final UtilityLayerSetup owner;
    public final CoroutineScope viewModelScope;
    public final Context context;
}
