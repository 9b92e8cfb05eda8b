/*
 * Checks the from and to dates that DisplayDates gives for each stored tracks-to-display id,
 * converted through TracksDisplayRange, against midnight of today and yesterday in the default
 * time zone and against the current time.
 */
package tracking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DisplayDatesTest {
    private static DisplayDates window(String storedId) {
        // as the tracking manager reads the user's stored choice and queries the track lines in that window
        return DisplayDates.DisplayDatesFactory.create(TracksDisplayRange.Companion.convert(storedId));
    }

    @Test
    public void storedRangeGivesTheWindowOfTracksToShow() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Yesterday is one calendar day back from today's midnight via add, not today minus 24
        // hours.
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        DisplayDates dates = window("tracks_to_display_yesterday");
        assertEquals(yesterday.getTimeInMillis(), dates.fromDate.getTimeInMillis());
        assertEquals(today.getTimeInMillis(), dates.toDate.getTimeInMillis());

        dates = window("tracks_to_display_today");
        assertEquals(today.getTimeInMillis(), dates.fromDate.getTimeInMillis());
        assertNull(dates.toDate);

        long before = System.currentTimeMillis();
        dates = window("tracks_to_display_last_48_hrs");
        // The 48 hour window must start 48 * 3,600,000 = 172,800,000 ms before a moment between
        // the two clock readings taken around the call.
        long from = dates.fromDate.getTimeInMillis() + 48 * 3600_000L;
        assertTrue(from >= before && from <= System.currentTimeMillis());
        assertNull(dates.toDate);

        // This id converts to null, so no window is made for it.
        assertNull(TracksDisplayRange.Companion.convert("tracks_to_display_last_week"));
    }
}
