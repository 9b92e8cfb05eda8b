/*
 * Supplies the signed-in user's sublayerCache on demand, or null when UserService has no current
 * user. INSTANCE is a shared singleton, since the lambda captures nothing.
 */
package app.map;

import app.account.UserService;

import com.esri.account.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentUserProperty extends Lambda implements Function0 {
    public static final CurrentUserProperty INSTANCE = new CurrentUserProperty();

    public CurrentUserProperty() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserService userService = UserService.INSTANCE;
        User currentUser = UserService.getCurrentUser();
        if (currentUser != null) {
            return currentUser.sublayerCache;
        }
        return null;
    }
}
