/*
 * Reacts to each Boolean emitted for a manager's auto-sync switch: a true value does nothing,
 * while a false value reloads the manager's item state from OfflineDataManager. invoke builds a
 * fresh instance through create, which copies the manager and stores the emitted value in enabled,
 * then runs invokeSuspend once. The block never suspends and returns Unit. The reload writes
 * excludedTableNames, syncState and lastSyncLiveData on the shared AutoSyncManager and ends with
 * resetSyncState.
 */
package app.offline;

import app.offline2.DataItem;

import java.time.Instant;
import java.util.Date;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.offline.AutoSyncManager$3", f = "AutoSyncManager.kt", l = {}, m = "invokeSuspend")
public final class AutoSyncToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	public final AutoSyncManager manager;
	// Set by create from the emitted value and read only by invokeSuspend.
	public boolean enabled;

	public AutoSyncToggleCollector(AutoSyncManager autoSyncManager, Continuation<? super AutoSyncToggleCollector> continuation) {
		super(2, (Continuation) continuation);
		this.manager = autoSyncManager;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		boolean booleanValue = ((Boolean) obj).booleanValue();
		Continuation continuation = (Continuation) obj2;

		return ((AutoSyncToggleCollector) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		AutoSyncToggleCollector autoSyncToggleCollector = new AutoSyncToggleCollector(manager, (Continuation) continuation);
		autoSyncToggleCollector.enabled = ((Boolean) obj).booleanValue();
		return (Continuation<Unit>) (Continuation) autoSyncToggleCollector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		if (!this.enabled) {
			OfflineDataManager offlineDataManager = OfflineDataManager.instance;
			AutoSyncManager autoSyncManager = this.manager;
			DataItem dataItem = autoSyncManager.config;
			offlineDataManager.getClass();
			Intrinsics.checkNotNullParameter(dataItem, "item");


			// itemFailures maps an item id to a pair of failed table names and an error; a missing
			// pair or a null set leaves excludedTableNames empty.
			Pair pair = OfflineDataManager.itemFailures.get(dataItem.itemId);
			Set tableNames;
			if (pair == null || (tableNames = (Set) pair.getFirst()) == null) {
				tableNames = EmptySet.INSTANCE;
			}
			autoSyncManager.excludedTableNames = tableNames;
			DataItem dataItem2 = autoSyncManager.config;
			Intrinsics.checkNotNullParameter(dataItem2, "item");

			Pair pair2 = OfflineDataManager.itemFailures.get(dataItem2.itemId);
			SyncErrorDescription error = pair2 != null ? (SyncErrorDescription) pair2.getSecond() : null;
			// A stored error takes precedence; otherwise the last sync time is shown and the state
			// is cleared.
			if (error != null) {
				autoSyncManager.syncState = error;
			} else {
				Number number = OfflineDataManager.getSyncTimestamp(dataItem2.itemId);
				// The timestamp is in epoch milliseconds, so 1500 becomes 1.5 seconds after the
				// epoch; a missing timestamp posts null.
				Date date = number != null ? Date.from(Instant.ofEpochMilli(number.longValue())) : null;
				autoSyncManager.lastSyncLiveData.setValue(date);
				autoSyncManager.syncState = null;
			}
			// Runs on both paths, after every field above has been written.
			autoSyncManager.resetSyncState();
		}
		return Unit.INSTANCE;
	}
}
