/*
 * Function object bound to a ProfileViewModel that handles a tap on the user info group, either
 * signing out or counting taps toward an event.
 */
package app.profile;

import app.account.UserService;
import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UserInfoGroupLambda extends FunctionReferenceImpl implements Function0 {
   public UserInfoGroupLambda(Object ProfileViewModel) {
      super(0, ProfileViewModel, ProfileViewModel.class, "tappedUserInfoGroup", "tappedUserInfoGroup()V", 0);
   }

   @Override // Function0
   public final Object invoke() {
      ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
      // When signOutOnUserInfoTap is set, every tap signs out and the counter is left alone.
      if (profileViewModel.signOutOnUserInfoTap) {
         UserService.INSTANCE.requestSignOut();
      } else if (--profileViewModel.counter == 0) {
         // fires after the group has been tapped three times in a row
         CoroutineLauncher.trigger(profileViewModel.userInfoTapEvent);
         // Reset to 3 so the next taps take it to 2, 1 and 0, firing again on the third.
         profileViewModel.counter = 3;
      }
      return Unit.INSTANCE;
   }
}
