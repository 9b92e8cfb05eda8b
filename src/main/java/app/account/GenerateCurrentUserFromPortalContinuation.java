/*
 * Keeps the state of UserService.generateCurrentUserFromPortal while it is suspended: the owning
 * service, a User held across the wait, the step label and the value delivered on resumption.
 */
package app.account;

import com.esri.account.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.account.UserService", f = "UserService.kt", l = {121}, m = "generateCurrentUserFromPortal")
public final class GenerateCurrentUserFromPortalContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserService service;
    public User user;

    public GenerateCurrentUserFromPortalContinuation(UserService userService, Continuation<? super GenerateCurrentUserFromPortalContinuation> continuation) {
        super(continuation);
        this.service = userService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks a resumption, so the method continues from its saved step
        // with this object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.service.generateCurrentUserFromPortal(null, null, this);
    }
}
