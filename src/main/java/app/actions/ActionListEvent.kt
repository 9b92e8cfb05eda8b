package app.actions

/**
 * A list of actions for the user to pick one from (such as the apps that give directions, or the
 * ways to copy a feature), with an optional title and what runs when the list closes.
 */
class ActionListEvent(
    @JvmField val items: List<@JvmWildcard ActionItem>,
    @JvmField val title: String?,
    @JvmField val onDismiss: (() -> Unit)?
)
