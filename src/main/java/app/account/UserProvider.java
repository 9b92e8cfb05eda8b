/*
 * Suspend-style contract that takes a User and completes with Unit.
 */
package app.account;

import com.esri.account.User;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserProvider {

    Object generateUser(User user, Continuation<? super Unit> continuation);
}
