package app.analytics4;

import com.esri.analytics.UserAnalyticInfo;

/**
 * Handler for Collecting Analytics events on Mobile Device and Submitting to AWS Pinpoint.
 * <p>
 * Usage:
 * <p>
 * Mandatory Members
 * <p>
 * ~ eventCategory: String
 * Describes Event Category (First Level)
 * ~ event : String
 * Describes Event/Action (Second Level)
 * <p>
 * Optional Members
 * <p>
 * ~ eventAttribute: String
 * Describes Third Level
 * ~ eventValue: Float
 * Describes Numerical Value associated with the Event
 * <p>
 * Example:
 * Analytics.track(Analytics.INSTANCE, eventCategory, eventAction, eventAttribute, eventValue, 0)
 */
public final class Analytics {
	public static final Analytics INSTANCE = new Analytics();

	/* Initialize variables */
	public static boolean enabled = false;
	public static UserAnalyticInfo userInfo = null;
	public static AnalyticsTracker tracker = null;

	/**
	 * Flag 0x4 drops the attribute and flag 0x8 drops the number before the event is passed on.
	 */
	public static void track(Analytics analytics, String category, String action,
							 String attribute, Float number, int flags) {
		// Flags are checked bit by bit. For example, 4 clears the attribute, 8 clears the number
		// and 12 clears both.
		if ((flags & 0x4) != 0) {
			attribute = null;
		}
		if ((flags & 0x8) != 0) {
			number = null;
		}
		// The event is dropped silently with no tracker, while disabled, or when the action is
		// empty.
		if (tracker != null && Analytics.enabled && action.length() != 0) {
			tracker.logEvent(category, action, attribute, number, Analytics.userInfo);
		}
	}

	public static void track(String category, String action) {
		track(INSTANCE, category, action, null, null, 0);
	}

	public static void track(String category, String action, String attribute, Float number) {
		track(INSTANCE, category, action, attribute, number, 0);
	}
}
