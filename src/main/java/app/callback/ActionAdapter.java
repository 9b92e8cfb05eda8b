/*
 * Wraps a no-argument Action as a Kotlin Function0, so invoke runs the callback and returns null
 * as its result.
 */
package app.callback;

import kotlin.jvm.functions.Function0;

public final class ActionAdapter implements Function0 {

    public final ActionAdapter.Action callback;

    public ActionAdapter(ActionAdapter.Action callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.run();
        return null;
    }

    public interface Action {
        void run();
    }
}
