package app.offline;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saves the state of a suspended OfflineDataManager coroutine, a file array and two counters plus
 * the resume value and label, and on resume re-enters loadMapPackageItems with itself so that
 * method continues from those fields rather than starting over.
 */
@DebugMetadata(c = "com.esri.offline.OfflineDataManager", f = "OfflineDataManager.kt", l = {368}, m = "loadMapPackages")
public final class LoadMapPackagesContinuation extends ContinuationImpl {
    public final OfflineDataManager outer;
    public File[] files;
    public int index;
    public int count;
    public Object result;
    public int label;

    public LoadMapPackagesContinuation(OfflineDataManager offlineDataManager, Continuation<? super LoadMapPackagesContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = offlineDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadMapPackageItems(this);
    }
}
