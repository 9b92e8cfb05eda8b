/*
 * Builds a markup arrow line Symbol in three steps: it loads a JSON template from a raw resource,
 * replaces placeholder tokens with the outline color's components and the requested sizes, and
 * parses the result. contextProvider must be set before createArrowSymbol is called, since the
 * context, resources and color all come from it. A failure to read or parse is logged and returned
 * to the caller as null.
 */
package app.markup2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.fieldmaps.R;

import logging.AppLogger;
import app.auth.AuthSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * Creates markup arrow line symbols from a JSON template stored as a raw resource.
 */
public final class ArrowSymbolFactory {

    // Provides the context used to load resources
    public static Function0<? extends Context> contextProvider;

    // Default markup color; the fallback color is the same
    public static final MarkupColor defaultColor = MarkupColor.RED;
    public static final MarkupColor fallbackColor = defaultColor;

    public static Symbol createArrowSymbol(
            MarkupColor markupColor, int width, int arrowSize
    ) {
        Intrinsics.checkNotNullParameter(markupColor, "markupColor");
        Context context = contextProvider.invoke();

        // Read symbol JSON from resources
        Resources resources = context.getResources();
        String template = null;
        // The template is read again on every call, and try-with-resources closes the stream even
        // when reading throws.
        try (InputStream inputStream = resources.openRawResource(R.raw.arrow_line_symbol)) {
            template = AuthSettings.readStreamToString(inputStream);
        } catch (Throwable t) {
            AppLogger.log("readFromRaw: ", AppLogger.LogCategory.Debug, t);
            template = null;
        }
        if (template == null) {
            return null;
        }

        // Replace placeholders with the color components and sizes
        int color = MarkupColorsKt.getOutlineColor(markupColor, context);
        // Each token is replaced everywhere it appears, and the replacements are plain digit
        // strings, so replaceAll treats them literally. For example, an opaque pure red outline
        // turns %red% into 255, %green% and %blue% into 0, and %alpha% into 255.
        String symbolJson = Pattern.compile("%red%").matcher(template)
                .replaceAll(String.valueOf(Color.red(color)));
        symbolJson = Pattern.compile("%green%").matcher(symbolJson)
                .replaceAll(String.valueOf(Color.green(color)));
        symbolJson = Pattern.compile("%blue%").matcher(symbolJson)
                .replaceAll(String.valueOf(Color.blue(color)));
        symbolJson = Pattern.compile("%alpha%").matcher(symbolJson)
                .replaceAll(String.valueOf(Color.alpha(color)));
        // width and arrowSize are inserted as given, with no range check.
        symbolJson = Pattern.compile("%width%").matcher(symbolJson)
                .replaceAll(String.valueOf(width));
        symbolJson = Pattern.compile("%arrow-size%").matcher(symbolJson)
                .replaceAll(String.valueOf(arrowSize));

        // Parse symbol JSON to create Symbol
        try {
            return Symbol.fromJson(symbolJson);
        } catch (Throwable t) {
            AppLogger.log(
                    "createLineArrowSymbol: LineSymbol.fromJson() failed",
                    AppLogger.LogCategory.Markup, t
            );
        }
        return null;
    }

}
