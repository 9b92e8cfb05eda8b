package app.velmeza

import app.editing.runOnIo
import java.util.regex.Pattern

class VelmeZaTextListItemInit(
    private val owner: VelmeZaTextListItem
) {

    suspend operator fun invoke() {
        // A null result falls back to an empty string, which has no placeholder.
        val str = runOnIo(
            context = kotlinx.coroutines.Dispatchers.Default,
            callback = HtmlStringFinder(owner)
        ) ?: ""

        // Text with a {name} placeholder is treated as a template document; otherwise the string
        // is shown as is.
        val compiled = Pattern.compile("\\{([^}]+)\\}")
        if (compiled.matcher(str).find()) {
            owner.currentState = HtmlDocument(str, "", owner.manager)
            owner.syncFieldState(FieldState.Dismissed)
        } else {
            owner.htmlData.value = str
        }
    }
}
