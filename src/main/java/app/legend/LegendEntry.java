/*
 * Defines the common row shape for legend contents and details: an indent level, an optional
 * symbol bitmap and a title.
 */
package app.legend;

import android.graphics.Bitmap;

public interface LegendEntry {
    int getIndent();
    Bitmap getSymbol();
    String getTitle();
}
