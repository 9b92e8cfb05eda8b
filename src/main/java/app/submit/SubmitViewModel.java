package app.submit;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

/**
 * isSubmitting starts false and statusMessage starts empty until a submit updates them.
 */
public final class SubmitViewModel extends y0_2 {
    public final h0_2<Boolean> isSubmitting = new h0_2<>(Boolean.FALSE);
    public final h0_2<String> statusMessage = new h0_2<>("");
}
