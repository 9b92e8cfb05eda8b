/*
 * Takes the current user's averaging location count once at creation and exposes it as a decimal
 * string, such as 5 becoming "5"; later changes are not picked up.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;

import com.esri.account.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdViewModel extends AndroidViewModel {

   public final MutableLiveData<String> userId;

   public UserIdViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      User user = UserService.getCurrentUser();
      // A signed-in user is required; without one, construction fails with
      // IllegalArgumentException.
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String valueOf = String.valueOf(((Number) user.getUserSettings().averagingLocationCountState.getValue()).intValue());
      this.userId = new MutableLiveData(valueOf);
   }
}
