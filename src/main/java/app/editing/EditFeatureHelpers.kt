package app.editing

import android.app.Application
import android.content.Context
import com.esri.arcgisruntime.data.ArcGISFeature
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/*
 * Helpers that EditFeatureViewModel creates (its areaFormatter, attachmentLoader and errorHandler);
 * written from their construction there.
 */

/**
 * Number format settings: a plain pattern and a scientific one, the character that stands for the
 * exponent, and the separators and minus sign to use.
 */
class EditFeatureInsets(
    val numberPatterns: Array<String>,
    val expByPow: Char,
    val groupingSeparator: Char,
    val decimalSeparator: Char,
    val minusSymbol: Char
)

/** Formats numbers with [formats]: the plain pattern, or the scientific one for very large or small values. */
class SimpleTableViewAdapter(
    private val _context: Context,
    private val formats: EditFeatureInsets
) {
    private val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = formats.groupingSeparator
        decimalSeparator = formats.decimalSeparator
        minusSign = formats.minusSymbol
    }

    fun format(value: Double): String {
        val magnitude = Math.abs(value)
        val scientific = magnitude != 0.0 && (magnitude >= 1.0e9 || magnitude < 1.0e-3)
        val pattern = formats.numberPatterns[if (scientific && formats.numberPatterns.size > 1) 1 else 0]
        val text = DecimalFormat(pattern, symbols).format(value)
        return if (scientific) text.replace('E', formats.expByPow) else text
    }
}

/** Holds the feature whose attachments the editor saves. */
class AttachmentSaver(val feature: ArcGISFeature)

/** The feature editor's error reporting context. */
class ErrorHandler(val viewModel: EditFeatureViewModel, val application: Application)
