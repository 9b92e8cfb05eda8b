/*
 * Holds the suspended state of AutoSyncManager.getFeatureEdits. When it is resumed, invokeSuspend
 * stores the incoming result and calls getFeatureEdits again with this object, so the method
 * continues from the step recorded in label.
 */
package app.offline;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.offline.AutoSyncManager", f = "AutoSyncManager.kt", l = 247, m = "getFeatureEdits")
public final class GetFeatureEditsContinuation extends ContinuationImpl {

	public ArrayList pendingEdits;
	public ArrayList collectedEdits;
	public ArrayList editedTables;
	public Object result;
	public int label;
	public final AutoSyncManager manager;

	public GetFeatureEditsContinuation(AutoSyncManager autoSyncManager, Continuation<? super GetFeatureEditsContinuation> continuation) {
		super((Continuation) continuation);
		this.manager = autoSyncManager;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks this frame as resumed and leaves the step number in the lower bits.
		this.label |= Integer.MIN_VALUE;
		return this.manager.getFeatureEdits(this);
	}
}
