/*
 * Sends analytics events to Amazon Pinpoint. The constructor reads the AWS configuration from the
 * context, initializes the shared AWSMobileClient, builds a PinpointManager from both, and
 * registers a memory-trim callback that flushes queued events. logEvent turns each call into a
 * Pinpoint event named after the category: the action, optional attribute and number, and user
 * fields are attached, and the event is recorded locally. flush later uploads the recorded events,
 * at most once per five seconds across all instances. logEvent and flush do nothing while the
 * global Analytics.enabled switch is off.
 */
package app.analytics4;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser;
import com.esri.analytics.UserAnalyticInfo;

import org.apache.commons.codec.digest.DigestUtils;

import java.time.Duration;
import java.time.Instant;

// Handles Analytics tracking by sending all events to Amazon Pinpoint.
public final class PinpointAnalyticsTracker implements AnalyticsTracker {
	public static final class Companion {
	}

	/**
	 * Passed to AWSMobileClient.initialize; both the result and any error are discarded.
	 */
	public static final class ClientCallback implements Callback<UserStateDetails> {
		@Override
		public void onError(Exception exception) {
		}

		@Override
		public void onResult(UserStateDetails userStateDetails) {
		}
	}

	public final PinpointManager pinpointManager;

	public static final Companion Companion = new Companion();
	/**
	 * Static, so the flush throttle is shared by every instance; starting at Instant.MIN lets the
	 * first flush always pass the five-second check.
	 */
	public static Instant lastFlushTime = Instant.MIN;

	/* Pinpoint Analytics */
	public PinpointAnalyticsTracker(Context context) {
		// Obtain AWS Configuration Data
		AWSConfiguration agcConfig = new AWSConfiguration(context);

		// Obtain AWS Mobile Credentials
		AWSMobileClient pinClient = AWSMobileClient.getInstance();
		pinClient.initialize(context, agcConfig, new ClientCallback());

		PinpointConfiguration cfg = new PinpointConfiguration(context, pinClient, agcConfig);
		// The mobile client doubles as the credentials provider for Pinpoint.
		this.pinpointManager = new PinpointManager(cfg);

		/* Register callbacks so any cached events get sent when in the background */
		final PinpointAnalyticsTracker tracker = this;

		context.registerComponentCallbacks(new ComponentCallbacks2() {
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
			}

			@Override
			public void onLowMemory() {
			}

			// TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen, so queued events
			// are submitted on backgrounding; other trim levels are ignored.
			@Override
			public void onTrimMemory(int level) {
				// Whenever memory runs low (e.g. backgrounding activities), flush events.
				if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
						|| level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE
				) {
					tracker.flush();
				}
			}
		});
	}

	@Override
	public void logEvent(String category, String action, String attribute, Float number, UserAnalyticInfo dataUser) {
		// Checked again here because logEvent is public and can be reached without going through
		// Analytics.track.
		if (!Analytics.INSTANCE.enabled) {
			return;
		}

		AnalyticsClient analyticsClient = this.pinpointManager.getAnalyticsClient();
		AnalyticsEvent event = analyticsClient != null ? analyticsClient.createEvent(category) : null;

		// A missing analytics client or a failed createEvent drops the event silently.
		if (event == null) {
			return;  // Cannot create event!
		}

		// Attach required parameters
		event.addAttribute("action", action);

		// Attach optional parameters
		if (attribute != null) {
			event.addAttribute("attribute", attribute);
		}

		if (number != null) {
			// The Float is widened to double because Pinpoint metrics are doubles.
			event.addMetric("number", number.doubleValue());
		}

		// Attach user profile identifiers
		if (dataUser != null) {
			// The event carries a SHA-256 hex digest of the user id rather than the raw id, while
			// org and details are sent unchanged.
			event.addAttribute("user", DigestUtils.sha256Hex(dataUser.userId));
			event.addAttribute("org", dataUser.orgId);
			event.addAttribute("details", dataUser.details);
		}

		// Record event
		AnalyticsClient analyticsClient1 = this.pinpointManager.getAnalyticsClient();
		if (analyticsClient1 != null) {
			// recordEvent only stores the event locally; it is uploaded when submitEvents runs in
			// flush.
			analyticsClient1.recordEvent(event);
		}
	}

	/* Utility Methods */
	@Override
	public void setUserId(String userId) {
		// The profile stays null when there is no targeting client or no current endpoint.
		EndpointProfile profile = null;

		// Set User ID in User Info Attributes
		EndpointProfileUser profileUser = new EndpointProfileUser();
		profileUser.setUserId(userId);

		TargetingClient targetingClient = this.pinpointManager.getTargetingClient();
		if (targetingClient != null) {
			profile = targetingClient.currentEndpoint();
		}

		if (profile != null) {
			profile.setUser(profileUser);
		}

		TargetingClient targetingClient2 = this.pinpointManager.getTargetingClient();
		if (targetingClient2 != null) {
			// Sends the current endpoint with its user replaced by one carrying the new id.
			targetingClient2.updateEndpointProfile(profile);
		}
	}

	private void flush() {
		if (Analytics.INSTANCE.enabled) {
			// Throttle so we don't flush too frequently
			Instant now = Instant.now();
			// Example: after a flush at 10:00:00, a trim at 10:00:03 gives 3 seconds and is
			// skipped, while one at 10:00:06 submits. With Math.abs, a clock set back by five
			// seconds or more also passes.
			if (Math.abs(Duration.between(lastFlushTime, now).getSeconds()) >= 5) {
				// The timestamp is updated before submitting, so the five-second window restarts
				// even when no analytics client is available.
				lastFlushTime = now;
				AnalyticsClient analyticsClient = this.pinpointManager.getAnalyticsClient();
				if (analyticsClient != null) {
					analyticsClient.submitEvents();
				}
			}
		}
	}
}
