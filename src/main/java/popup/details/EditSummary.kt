package popup.details

/**
 * Editor tracking summary of a popup feature, shown as a row of the details list: who created or
 * last edited the feature and when.
 *
 * @property title the row's label (created, created by, edited, edited by).
 * @property text the editor and date, or the date alone.
 */
data class EditSummary(
    val title: String,
    val text: String
)
