/*
 * Drives the Analytics object through a fake tracker that records the arguments of each logEvent
 * call, so each test can compare the exact events sent. setUp enables analytics and installs the
 * tracker and the user; tearDown disables analytics again, because these static fields would
 * otherwise carry over into other tests.
 */
package app.analytics4;

import static org.junit.Assert.assertEquals;

import com.esri.analytics.UserAnalyticInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AnalyticsTest {
    /**
     * Each logged event is stored as its five arguments in call order, so one assertEquals can
     * check both the order and the content.
     */
    private final List<List<Object>> events = new ArrayList<>();
    private final UserAnalyticInfo user = new UserAnalyticInfo("u1", "Org", "o1", "details");

    @Before
    public void setUp() {
        Analytics.enabled = true;
        Analytics.userInfo = user;
        Analytics.tracker = new AnalyticsTracker() {
            @Override
            public void logEvent(String category, String action, String attribute, Float number, UserAnalyticInfo info) {
                events.add(Arrays.asList(category, action, attribute, number, info));
            }

            @Override
            public void setUserId(String userId) {
            }
        };
    }

    @After
    public void tearDown() {
        // Resets the static switches so no later test inherits an enabled tracker that points at
        // this instance's list.
        Analytics.enabled = false;
        Analytics.tracker = null;
    }

    @Test
    public void trackableSendsCategoryAndActionWithTheUser() {
        // From Java, the Kotlin interface's default track method is reached through DefaultImpls,
        // with the anonymous object supplying only the category and the action.
        CategorizedTrackable.DefaultImpls.track(new CategorizedTrackable() {
            public String getCategory() {
                return "Map";
            }

            public String getAction() {
                return "Open";
            }
        });
        // The default track sends no attribute and no number, but it still attaches the user
        // installed in setUp.
        assertEquals(Arrays.asList(Arrays.asList("Map", "Open", null, null, user)), events);
    }

    @Test
    public void flagsDropAttributeAndNumber() {
        // The last argument is a flag: 0 keeps both values, 4 drops the attribute and 8 drops the
        // number, as the expected list traces.
        Analytics.track(Analytics.INSTANCE, "Sync", "Done", "auto", 3F, 0);
        Analytics.track(Analytics.INSTANCE, "Sync", "Done", "auto", 3F, 4);
        Analytics.track(Analytics.INSTANCE, "Sync", "Done", "auto", 3F, 8);
        assertEquals(Arrays.asList(Arrays.asList("Sync", "Done", "auto", 3F, user), Arrays.asList("Sync", "Done", null, 3F, user),
                Arrays.asList("Sync", "Done", "auto", null, user)), events);
    }

    @Test
    public void nothingIsRecordedWhenDisabledOrWithoutAction() {
        // An empty action records nothing even while enabled, and after disabling, a valid action
        // records nothing either.
        Analytics.track(Analytics.INSTANCE, "Sync", "", null, null, 0);
        Analytics.enabled = false;
        Analytics.track(Analytics.INSTANCE, "Sync", "Done", null, null, 0);
        assertEquals(0, events.size());
    }
}
