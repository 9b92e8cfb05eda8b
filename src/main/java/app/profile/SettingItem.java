package app.profile;

/**
 * A row of the profile screen's settings list; ProfileAdapter picks the layout by subtype.
 */
public abstract class SettingItem {
}
