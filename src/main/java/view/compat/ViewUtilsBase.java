/*
 * Reads and writes a view's transition alpha, and falls back to plain alpha once the
 * transition-alpha methods turn out to be missing.
 */
package view.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsBase extends ad.c_2 {
    public static boolean sTransitionAlphaSupported = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (sTransitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // The shared static flag means one failure switches every later get and set to
                // getAlpha and setAlpha.
                sTransitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (sTransitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                // Returning here skips the fallback, so plain alpha is written only when
                // transition alpha is unsupported.
                return;
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
