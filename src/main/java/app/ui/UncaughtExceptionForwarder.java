/*
 * Thread exception handler that first hands the throwable to onException. It then passes the same
 * thread and throwable to the stored handler when one was given, so that handler's behaviour still
 * follows the hook.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UncaughtExceptionForwarder implements Thread.UncaughtExceptionHandler {

    public final Function1<Throwable, Unit> onException;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtExceptionForwarder(final Function1<Throwable, Unit> onException,
                                      final Thread.UncaughtExceptionHandler defaultHandler) {
        super();
        this.onException = onException;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        Function1 function1 = onException;
        Intrinsics.checkNotNullParameter(function1, "$onException");
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        // If onException throws, the stored handler is not reached.
        function1.invoke(throwable);
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable);
    }
}
