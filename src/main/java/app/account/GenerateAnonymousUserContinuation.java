/*
 * Saved state for a suspended call to UserService.generateAnonymousUser, holding the service, the
 * resume label, the result passed on resumption and a User kept across the suspension point.
 */
package app.account;

import com.esri.account.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.account.UserService", f = "UserService.kt", l = {127}, m = "generateAnonymousUser")
public final class GenerateAnonymousUserContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserService service;
    public User user;

    public GenerateAnonymousUserContinuation(UserService userService, Continuation<? super GenerateAnonymousUserContinuation> continuation) {
        super(continuation);
        this.service = userService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the suspend method that it is being resumed with
        // this object, before it is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.service.generateAnonymousUser((String) null, (String) null, this);
    }
}
