/*
 * Exposes the category and action pair that identifies a tracked user action.
 */
package app.analytics4;

public interface ActionTrackable {

	String getCategory();

	String getAction();
}
