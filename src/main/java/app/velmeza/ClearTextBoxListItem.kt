/*
 * Clears a text box item: marks its value state, commits null, then runs its reset hook.
 */
package app.velmeza

class ClearTextBoxListItem(
    private val owner: TextBoxListItem
) {
    suspend operator fun invoke(): Unit {
        with(owner) {
            controller.updateValueState(true)
            controller.commitValue(null, true)
            onValueReset()
        }
    }
}
