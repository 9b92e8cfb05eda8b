package app.terminal

import app.actions.ActionItem

/**
 * What the terminal picker is opened with (`FragmentNavigationKt.navigate`): the terminals to offer,
 * each starting the trace at its terminal, the picker's title, and the terminal shown as already
 * chosen (none by default).
 */
data class TerminalPickerArgs(
    val options: List<ActionItem>,
    val title: String,
    val checked: ActionItem? = null
)
