/*
 * Sets a view's four frame edges with View.setLeftTopRightBottom and stops trying after the first
 * NoSuchMethodError.
 */
package view.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi22 extends u2.y_2 {
    public static boolean sLeftTopRightBottomSupported = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (sLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure disables the call for every instance. The
                // view is then left unchanged.
                sLeftTopRightBottomSupported = false;
            }
        }
    }
}
