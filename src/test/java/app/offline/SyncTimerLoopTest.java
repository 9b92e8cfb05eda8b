/*
 * Runs syncTimerLoop over a finite flow of three ticks, blocking until the flow completes, and
 * expects the counter in onEach to show each tick was collected once.
 */
package app.offline;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class SyncTimerLoopTest {
    @Test
    public void loopRunsEveryTickOfTheTimer() throws InterruptedException {
        // A one-element array lets the lambda change a captured counter.
        int[] syncs = {0};
        // each tick's side effect stands for one automatic sync
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SyncTimerLoopKt.syncTimerLoop(FlowKt.onEach(FlowKt.flowOf(Unit.INSTANCE, Unit.INSTANCE, Unit.INSTANCE), (tick, c) -> {
                    syncs[0]++;
                    return Unit.INSTANCE;
                }), continuation));
        assertEquals(3, syncs[0]);
    }
}
