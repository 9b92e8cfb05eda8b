package app.popup.expression

import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.portal.evaluateExpressions
import app.portal.findDisplayField
import app.portal.getPopupTitle
import app.ui.Result
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks the evaluation of Arcade popup expressions for a [GeoElement] using its [PopupManager].
 */
class PopupExpressionManager(
    /**The [GeoElement] whose popup expressions are managed by this class. */
    val element: GeoElement,
    /** The [GeoElement]'s [PopupManager]. */
    val popupManager: PopupManager,
    /** Coroutine scope used to manage expression loading operations. */
    private val scope: CoroutineScope,
) {

    /** Cached results of popup expression evaluation. */
    var evaluations: List<PopupExpressionEvaluation>? = null
        private set

    /** Indicates whether expression evaluation has finished. */
    @Volatile
    var isLoaded: Boolean = false
        private set

    /** The active Job for the expression loading operation, if currently running. */
    @Volatile
    internal var loadJob: Job? = null

    /**
     * The popup's custom HTML description when it is shown and not empty, or an empty string otherwise.
     */
    val customHtmlDescription: String
        get() = popupManager.customHtmlDescription
            ?.takeIf { popupManager.isShowCustomHtmlDescription && it.isNotEmpty() }
            .orEmpty()

    /**
     * Evaluations that ended with an error.
     */
    val referencedExpressions: List<PopupExpressionEvaluation>
        get() = (evaluations ?: emptyList()).filter { it.error != null }

    /**
     * Whether the popup definition title, or the display field when there is no title, refers to an
     * expression that failed to evaluate.
     */
    fun hasTitleError(): Boolean
        {
            // A non-empty definition title takes precedence; the display field is used only when
            // the title is null or empty.
            val definitionTitle = popupManager.popup.popupDefinition.title
            return if (!definitionTitle.isNullOrEmpty()) {
                referencesExpression(definitionTitle)
            } else {
                // With no display field, or a name not of the form expression/name, the result is
                // false.
                popupManager.popup.findDisplayField()?.let { hasErrorForField(it) } == true
            }
        }

    /** Whether the title can be shown: expressions are loaded, or the title uses no expressions. */
    fun shouldShowTitle(): Boolean
        {
            // Once evaluation has finished, the title is shown even if some expressions failed.
            if (isLoaded) return true
            val definitionTitle = popupManager.popup.popupDefinition.title
            // Before loading, hide a title that depends on expressions so unevaluated text is
            // never shown.
            return !(
                if (!definitionTitle.isNullOrEmpty()) {
                    hasExpressions(definitionTitle)
                } else {
                    extractExpressionName(popupManager.popup.findDisplayField()?.fieldName) != null
                }
                )
        }

    /**
     * Returns true if the name of [field] refers to an expression that failed to evaluate.
     */
    fun hasErrorForField(field: PopupField): Boolean {
        // A field name such as "Expression/total" gives "total", because the prefix match ignores
        // case.
        val name = extractExpressionName(field.fieldName) ?: return false
        // Before load completes, evaluations is null, so no field reports an error.
        return (evaluations ?: emptyList()).any { eval ->
            eval.error != null && eval.popupExpression.name == name
        }
    }

    /**
     * Whether [value] references any expressions that could not be evaluated.
     */
    fun referencesExpression(value: String?): Boolean {
        // Matches names extracted from {expression/name} references against evaluations that ended
        // in an error.
        return expressionNames(value).any { name ->
            referencedExpressions.any { it.popupExpression.name == name }
        }
    }

    /**
     * Ensures expressions have been evaluated, triggering evaluation if necessary.
     * Subsequent calls return immediately if evaluation already completed.
     * Multiple concurrent calls share the same Job and wait for its completion.
     */
    suspend fun load() {
        // A completed load, successful or not, is never repeated.
        if (isLoaded) return
        // A second caller reuses the running job instead of launching another evaluation.
        val job = synchronized(this) {
            if (isLoaded) return
            loadJob ?: scope.launch {
            when (val result = popupManager.popup.evaluateExpressions()) {
                is Result.Success -> {
                    evaluations = result.value
                    result.value.forEach { eval ->
                        eval.error?.let { error ->
                            AppLogger.e(
                                "${eval.popupExpression.name} (${eval.popupExpression.title}) error: $error",
                                LogCategory.Arcade
                            )
                        }
                    }
                    // Success counts as loaded even when single expressions have errors; those are
                    // logged and kept for error checks.
                    isLoaded = true
                }

                is Result.Failure -> {
                    AppLogger.e(
                        "evaluateExpressions error: ${result.exception}",
                        LogCategory.Arcade
                    )
                    // A failed evaluation is also marked loaded, so the title is shown and load is
                    // not tried again.
                    isLoaded = true
                }
            }
            // Clears the reference once the job finishes, so a finished job is not kept around.
            loadJob = null
        }.also { loadJob = it }
        }
        // Waits on the shared job, so every concurrent caller resumes only after evaluations are
        // set.
        job.join()
    }

    /**
     * The popup's title, resolved with [resources].
     */
    fun getPopupTitle(resources: Resources): String = popupManager.popup.getPopupTitle(resources)

    companion object {
        /**
         * Regex to match expression references within popup definition elements.
         * Format: {expression/name_value}
         */
        private val EXPRESSION_PATTERN = Regex("""\{expression/([^}]+)\}""")

        /** Whether the given string contains expression field references. */
        fun hasExpressions(value: String?): Boolean =
            expressionNames(value).isNotEmpty()

        /** Internal helper to extract and validate expression names from a string. */
        private fun expressionNames(value: String?): List<String> =
            value?.let { EXPRESSION_PATTERN.findAll(it).map(::extractNameFromGroup).filterNotNull().toList() }
                ?: emptyList()

        /** Helper to extract name from a regex group if valid. */
        private fun extractNameFromGroup(match: MatchResult): String? =
            match.groupValues.getOrNull(1)?.takeIf { it.isNotEmpty() }

        /**
         * Extracts the bare expression name from a field name of the form `expression/name`
         * (prefix matched ignoring case), or returns null.
         */
        fun extractExpressionName(name: String?): String? {
            // A null field name means the field refers to no expression.
            if (name == null) return null
            return if (name.startsWith("expression/", ignoreCase = true)) {
                name.substring("expression/".length)
            } else {
                null
            }
        }

        /** The standard dash replacement used on broken expression. */
        fun getErrorDashHtml(): Spanned
            = HtmlCompat.fromHtml("<font color='#D90012'><b>--</b></font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
