/*
 * Exposes two of the current user's settings as LiveData, the sync-on-cellular state and the
 * download-on-cellular state, each converted from the settings repository's flow.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserService;
import app.settings3.SettingsRepository;


import com.esri.account.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsViewModel extends AndroidViewModel {

   public final androidx.lifecycle.LiveData firstSetting;
   public final androidx.lifecycle.LiveData secondSetting;
   public final SettingsRepository settings;

   public UserSettingsViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      User user = UserService.getCurrentUser();
      // Construction requires a signed-in user and fails with IllegalArgumentException otherwise.
      if (user == null) {
         String message = "Required value was null.".toString();
         IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
         throw illegalArgumentException;
      }
      this.settings = user.getUserSettings();
      // asLiveData collects the flow only while the LiveData has active observers, and keeps the
      // last value between those periods.
      androidx.lifecycle.LiveData liveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.settings.syncOnCellularState);
      this.firstSetting = liveData;
      liveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.settings.downloadOnCellularState);
      this.secondSetting = liveData;
   }
}
