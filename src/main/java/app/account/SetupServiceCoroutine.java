package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs UserService.setupService: it saves the current user on every change
 * for as long as the application scope lives.
 */
public final class SetupServiceCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public SetupServiceCoroutine(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UserService.INSTANCE.setupService(continuation);
    }
}
