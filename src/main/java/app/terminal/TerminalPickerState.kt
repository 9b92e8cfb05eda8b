package app.terminal

import app.actions.ActionItem

/**
 * A request to let the user pick the terminal a utility network trace starts from: one action per
 * terminal of the starting element's asset type, each starting the trace at its terminal.
 *
 * @property title the picker's title.
 * @property options the terminals to choose from.
 */
data class TerminalPickerState(
    val title: String,
    val options: List<ActionItem>
)
