/*
 * Builds the time window of tracks to show. The nested factory maps each TracksDisplayRange value
 * to a DisplayDates that holds a start calendar and an optional end calendar. Only the Yesterday
 * range sets an end; the other ranges leave toDate null. Equality, hashing and the text form all
 * use both fields.
 */
package tracking2;

import app.auth.AuthSettings;
import java.util.Calendar;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayDates {
    public static final DisplayDatesFactory Companion = new DisplayDatesFactory();
    /**
     * Required start of the window. hashCode calls a method on it without a null check, so it must
     * not be null.
     */
    public final Calendar fromDate;
    /**
     * Null for every range except Yesterday. equals accepts null here, and hashCode counts a null
     * value as 0.
     */
    public final Calendar toDate;

    public static final class DisplayDatesFactory {
        public static DisplayDates create(TracksDisplayRange tracksToDisplay) {
            Intrinsics.checkNotNullParameter(tracksToDisplay, "tracksToDisplay");
            switch (tracksToDisplay) {
                case Last48Hours:
                    Calendar last48Hours = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Field 11 is Calendar.HOUR_OF_DAY, so this subtracts 48 hours from the
                    // current UTC time. At 09:00 UTC the start becomes 09:00 UTC two days earlier.
                    last48Hours.add(11, -48);
                    return new DisplayDates(last48Hours, null);
                case Last72Hours:
                    Calendar last72Hours = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    last72Hours.add(11, -72);
                    return new DisplayDates(last72Hours, null);
                case Today:
                    return new DisplayDates(AuthSettings.startOfToday(), null);
                case Yesterday:
                    Calendar yesterday = AuthSettings.startOfToday();
                    // Field 5 is Calendar.DATE, so the window runs from the start of the previous
                    // day up to the start of today. startOfToday is called a second time for the
                    // end instead of reusing the shifted calendar.
                    yesterday.add(5, -1);
                    Calendar today2 = AuthSettings.startOfToday();
                    return new DisplayDates(yesterday, today2);
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public DisplayDates(Calendar fromDate, Calendar calendar) {
        this.fromDate = fromDate;
        this.toDate = calendar;
    }

    public DisplayDates() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayDates)) {
            return false;
        }
        DisplayDates displayDates = (DisplayDates) obj;
        return Intrinsics.areEqual(this.fromDate, displayDates.fromDate) && Intrinsics.areEqual(this.toDate, displayDates.toDate);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(fromDate) + hash(toDate), where a null toDate adds 0.
        int hashCode = this.fromDate.hashCode() * 31;
        Calendar calendar = this.toDate;
        return hashCode + (calendar == null ? 0 : calendar.hashCode());
    }

    @Override
    public final String toString() {
        return "DisplayDates(fromDate=" + this.fromDate + ", toDate=" + this.toDate + ")";
    }
}
