package app.profile;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.auth.AuthSettings;
import app.settings3.AppSettings;

import auth.LoginMode;

import com.esri.account.User;
import com.esri.fieldmaps.R;

/**
 * The sign-in settings screen (sign_in_settings_fragment): the current portal, the app version, the
 * sign-in flow forced in the settings and whether an OAuth token interval of its own is set (the
 * switch). Taps reach the screen as events: pick a portal, enter an interval, or clear the one set.
 */
public final class SignInSettingsViewModel extends AndroidViewModel {
    /** The signed-in user's portal URL; null without a user. */
    public final String currentPortal;
    public final MutableLiveData<String> appVersion;
    /** The label of the forced sign-in flow (AuthSettings.getLoginMode). */
    public final MutableLiveData<String> forceOauthText;
    /** On while an OAuth token interval is stored (AppSettings.getOauthTokenInterval). */
    public final MutableLiveData<Boolean> forceOauth;
    public final MutableLiveData<Boolean> portalSelectionEvent = new MutableLiveData<>();
    /** Asks to clear the stored token interval. */
    public final MutableLiveData<Boolean> sessionRefreshEvent = new MutableLiveData<>();
    /** Asks for a token interval to store. */
    public final MutableLiveData<Boolean> signInEvent = new MutableLiveData<>();
    /** Whether the forced sign-in flow picker shows. */
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);
    /** Whether the token interval input shows. */
    public final MutableLiveData<Boolean> inputVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public SignInSettingsViewModel(Application application) {
        super(application);
        User user = UserService.getCurrentUser();
        this.currentPortal = user != null ? user.portalUrl : null;
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.appVersion = new MutableLiveData<>(version);
        this.forceOauthText = new MutableLiveData<>(loginModeTitle(application, AuthSettings.getLoginMode()));
        this.forceOauth = new MutableLiveData<>(AppSettings.getOauthTokenInterval() != null);
    }

    /** The forced sign-in flow was changed in the picker: its label follows. */
    public final void notifyAuthTypeChanged() {
        this.forceOauthText.setValue(loginModeTitle(getApplication(), AuthSettings.getLoginMode()));
    }

    /** A dialog was cancelled: the pickers close and the switch shows the stored state again. */
    public final void onCancel() {
        this.visible.setValue(Boolean.FALSE);
        this.inputVisible.setValue(Boolean.FALSE);
        this.loading.setValue(Boolean.FALSE);
        this.forceOauth.setValue(AppSettings.getOauthTokenInterval() != null);
    }

    /** The labels are those of the forced sign-in flow picker. */
    public static String loginModeTitle(Application application, LoginMode mode) {
        switch (mode) {
            case REDIRECT:
                return application.getString(R.string.force_oauth_mode_redirect);
            case IN_APP:
                return application.getString(R.string.force_oauth_mode_in_app);
            default:
                return application.getString(R.string.force_oauth_mode_unspecified);
        }
    }
}
