/*
 * Stateless divider row shared through INSTANCE; ProfileAdapter maps it to the separator layout.
 */
package app.profile;

public final class SeparatorItem extends SettingItem {
    public static final SeparatorItem INSTANCE = new SeparatorItem();
}
