/*
 * Exposes a category and action, with a helper that forwards them to Analytics.track.
 */
package app.analytics4;

public interface CategorizedTrackable {

	String getCategory();

	String getAction();

	final class DefaultImpls {

		/**
		 * Track by dispatching to Default tracker
		 */
		public static void track(CategorizedTrackable trackable) {
			// Flags 12 set both 0x4 and 0x8, so attribute and number are cleared before dispatch.
			Analytics.track(Analytics.INSTANCE, trackable.getCategory(), trackable.getAction(), null, null, 12);
		}
	}

}
