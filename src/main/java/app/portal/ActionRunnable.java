/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes the stored action, and a null
 * action makes run do nothing.
 */
package app.portal;

public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public ActionRunnable(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}
