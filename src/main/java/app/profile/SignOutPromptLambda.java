/*
 * Function object referring to ProfileViewModel.showSignOutPrompt; invoking it requests sign-out
 * through UserService.
 */
package app.profile;

import app.account.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SignOutPromptLambda extends FunctionReferenceImpl implements Function0 {
   public SignOutPromptLambda(Object ProfileViewModel) {
      super(0, ProfileViewModel, ProfileViewModel.class, "showSignOutPrompt", "showSignOutPrompt()V", 0);
   }

   /**
    * The receiver is not consulted; the call goes straight to the shared UserService instance.
    */
   @Override // Function0
   public final Object invoke() {
      UserService.INSTANCE.requestSignOut();
      return Unit.INSTANCE;
   }
}
