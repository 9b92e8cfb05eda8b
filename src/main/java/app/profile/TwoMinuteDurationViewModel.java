/*
 * Holds the show-two-minute-duration preference, reading the stored flag once at creation,
 * exposing it as LiveData, and on a change both updating the LiveData and persisting the new value
 * to shared preferences.
 */
package app.profile;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.settings3.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class TwoMinuteDurationViewModel extends AndroidViewModel {

   public final MutableLiveData<Boolean> pending;
   public final MutableLiveData<Boolean> showTwoMinuteDuration;
   public final MutableLiveData<Boolean> showTwoMinuteDurationOutput;

   public TwoMinuteDurationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      SharedPreferences sharedPreferences = AppSettings.preferences;
      Boolean showTwoMinuteDuration = Boolean.valueOf(AppSettings.isShowTwoMinuteDuration());
      this.showTwoMinuteDuration = new MutableLiveData(showTwoMinuteDuration);
      // The output field is the same LiveData instance, not a copy.
      this.showTwoMinuteDurationOutput = this.showTwoMinuteDuration;
      this.pending = new MutableLiveData(false);
   }

   public final void setShowTwoMinuteDuration(boolean showTwoMinuteDuration) {
      boolean z = true;
      // A value equal to the current one means no change, so nothing is stored; setting true while
      // already true returns here.
      if (Intrinsics.areEqual(Boolean.valueOf(showTwoMinuteDuration), this.showTwoMinuteDuration.getValue())) {
         z = false;
      }
      if (!z) {
         return;
      }
      this.showTwoMinuteDuration.setValue(Boolean.valueOf(showTwoMinuteDuration));
      SharedPreferences sharedPreferences = AppSettings.preferences;
      SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean("setting_show_two_minute_duration", showTwoMinuteDuration);
      // apply writes to disk asynchronously, so the LiveData changes first and the stored value
      // follows.
      editor.apply();
   }
}
