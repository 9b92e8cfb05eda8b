/*
 * Holds a shared flow of browse events with no replay and no buffer, so each emit suspends until
 * every current subscriber has taken it, and events emitted with no subscriber are lost.
 */
package app.browse;

public final class EventViewModel extends BaseViewModel {
    public kotlinx.coroutines.flow.MutableSharedFlow<app.offline2.BrowseEvent> events;

    public Listener callback;

    public interface Listener {
        void onEvent();
    }

    public EventViewModel() {
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
