/*
 * Loads a string on the Default dispatcher through HtmlStringFinder, treating null as empty. If
 * the string contains a brace-wrapped token such as {name}, a FormTitleResolver becomes the
 * owner's state and a Dismissed event syncs it; otherwise the string goes straight into htmlData.
 */
package app.velmeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class VelmeZaTextListItemInit(
    private val owner: VelmeZaTextViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val str = withContext(
            context = kotlinx.coroutines.Dispatchers.Default,
            block = { HtmlStringFinder(owner).findHtmlString() }
        ) ?: ""

        val compiled = Pattern.compile("\\{([^}]+)\\}")
        if (compiled.matcher(str).find()) {
            owner.currentState = FormTitleResolver(str, "", owner.manager)
            owner.syncFieldState(FormEvent.Dismissed.instance)
        } else {
            owner.htmlData.value = str
        }
    }
}
