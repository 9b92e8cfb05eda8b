/*
 * View model that exposes fixed app version and build strings, plus the calendar year at creation
 * as text.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import java.util.Calendar;

public final class ProfileInfo extends ViewModel {

    public final String appVersion;
    public final String buildNumber;
    public final String buildYear;

    public ProfileInfo() {
        this.appVersion = "25.1.0";
        this.buildNumber = "1529";
        // Calendar field 1 is YEAR, read in the default time zone.
        this.buildYear = String.valueOf(Calendar.getInstance().get(1));
    }
}
