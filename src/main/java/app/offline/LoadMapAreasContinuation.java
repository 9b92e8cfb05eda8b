package app.offline;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Stores the state of a suspended OfflineDataManager coroutine between suspension points: a
 * portal, a file array, a portal item, two counters, an extra state object, the resume value and
 * the label. On resume it flags the label and re-enters loadMapAreaParentItems with itself, so
 * that method picks up from these fields.
 */
@DebugMetadata(c = "com.esri.offline.OfflineDataManager", f = "OfflineDataManager.kt", l = {355, 358}, m = "loadMapAreas")
public final class LoadMapAreasContinuation extends ContinuationImpl {
    public final OfflineDataManager outer;
    public Portal portal;
    public File[] files;
    public Object state;
    public PortalItem portalItem;
    public int index;
    public int count;
    public Object result;
    public int label;

    public LoadMapAreasContinuation(OfflineDataManager offlineDataManager, Continuation<? super LoadMapAreasContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = offlineDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadMapAreaParentItems(null, this);
    }
}
