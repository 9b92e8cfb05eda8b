/*
 * Holds the state of a suspended OfflineDataManager coroutine between suspension points: the
 * mobile map package in progress, the value delivered on resume and the state label. On resume it
 * re-enters getMapsFromPackage with itself as the continuation, so that method continues from the
 * saved fields instead of starting over.
 */
package app.offline;

import com.esri.arcgisruntime.mapping.MobileMapPackage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.offline.OfflineDataManager", f = "OfflineDataManager.kt", l = {709}, m = "loadMapAreaMapPackage")
public final class LoadMapAreaMapPackageContinuation extends ContinuationImpl {
    public final OfflineDataManager outer;
    public MobileMapPackage mapPackage;
    public Object result;
    public int label;

    public LoadMapAreaMapPackageContinuation(OfflineDataManager offlineDataManager, Continuation<? super LoadMapAreaMapPackageContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = offlineDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the callee reuses this object as
        // its own frame rather than wrapping it as a new caller.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getMapsFromPackage(null, this);
    }
}
