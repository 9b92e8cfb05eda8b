package com.esri.fieldmaps;

import android.app.Notification;

/**
 * Helper for setting the semantic action of notification actions.
 */
public final class NotificationActionHelper {

	/**
	 * Applies a semantic action to the specified notification action builder.
	 *
	 * @param action   the builder to which the semantic action will be applied
	 * @param semantic the semantic action to assign
	 */
	public static void applySemanticAction(Notification.Action.Builder action, int semantic) {
		// Only the semantic action is set; every other property of the builder is left as it was.
		action.setSemanticAction(semantic);
	}
}
