/*
 * Contract for sinks that record categorized analytics events and accept a user identifier.
 */
package app.analytics4;

import com.esri.analytics.UserAnalyticInfo;

public interface AnalyticsTracker {

	void logEvent(String eventCategory, String eventType, String eventId, Float eventValue, UserAnalyticInfo userInfo);

	void setUserId(String userId);
}
